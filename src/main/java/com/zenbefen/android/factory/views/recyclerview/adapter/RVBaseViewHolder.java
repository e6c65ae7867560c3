/*
 * Caches a RecyclerView row's child views by id so later binds skip findViewById; the setters both
 * look views up through retrieveView.
 */
package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder that looks views up once and keeps them.
 */
public class RVBaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public RVBaseViewHolder(View itemView) {
        super(itemView);
    }

    public View retrieveView(int id) {
        View view = views.get(id);
        // An id with no matching view caches null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    public void setTextView(int id, String text) {
        ((TextView) retrieveView(id)).setText(text);
    }

    /**
     * Shows (VISIBLE) or hides (GONE) the view.
     */
    public void setVisibiity(int id, boolean visible) {
        retrieveView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

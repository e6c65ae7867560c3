package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base of the simple recycler adapters: keeps the rows in items and hands RecyclerView's calls on
 * to the subclass's item forms (isItem true: every position is a data row).
 */
public abstract class BaseSimpleRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected ArrayList<Object> items = new ArrayList<Object>();

    public BaseSimpleRecycleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Adds the rows after the present ones and rebinds the list.
     */
    @SuppressWarnings("unchecked")
    public void appendData(ArrayList list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Wraps a view in this adapter's holder type. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /** Binds the row at position; subclasses call this first. */
    public void onBindViewHolder(VH holder, int position, boolean isItem) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

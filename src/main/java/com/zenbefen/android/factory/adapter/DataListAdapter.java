package com.zenbefen.android.factory.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the list adapters: keeps the rows in items and the highlighted position in selected.
 */
public abstract class DataListAdapter extends BaseAdapter {
    protected ArrayList<Object> items = new ArrayList<Object>();
    /** Position of the highlighted row. */
    protected int selected = 0;

    /**
     * Adds the rows after the present ones and rebinds the list.
     */
    @SuppressWarnings("unchecked")
    public void appendData(ArrayList list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

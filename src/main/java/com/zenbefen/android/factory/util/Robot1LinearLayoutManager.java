package com.zenbefen.android.factory.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical list manager of the chat. The chat list grows before its posted notification reaches
 * the adapter, so a layout pass in between may see the counts differ; that pass is skipped and
 * the notification lays the list out again.
 */
public class Robot1LinearLayoutManager extends LinearLayoutManager {

    public Robot1LinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

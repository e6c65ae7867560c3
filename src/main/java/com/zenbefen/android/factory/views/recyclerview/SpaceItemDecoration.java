package com.zenbefen.android.factory.views.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenbefen.android.factory.util.Util;

/**
 * Puts space dp between neighbouring items (half of it on each side of every item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int half;

    public SpaceItemDecoration(int space) {
        half = Util.toDip(space) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}

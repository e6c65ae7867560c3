package com.zenbefen.android.factory.views.mixlist;

import android.content.Context;

import com.zenbefen.android.factory.views.BaseItemView;

/**
 * Row style 10: a small square picture left of the title.
 */
public class ItemView10 extends BaseItemView {
    private ItemView10(Context context) {
        super(context, HORIZONTAL, 0.2f, 1f);
    }

    public static ItemView10 getInstance(Context context) {
        return new ItemView10(context);
    }
}

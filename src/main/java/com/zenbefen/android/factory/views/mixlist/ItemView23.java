package com.zenbefen.android.factory.views.mixlist;

import android.content.Context;

import com.zenbefen.android.factory.views.BaseItemView;

/**
 * Row style 23: a full-width 2:1 banner picture above the title.
 */
public class ItemView23 extends BaseItemView {
    private ItemView23(Context context) {
        super(context, VERTICAL, 1f, 0.5f);
    }

    public static ItemView23 getInstance(Context context) {
        return new ItemView23(context);
    }
}

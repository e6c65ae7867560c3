package com.zenbefen.android.factory.views.mixlist;

import android.content.Context;

import com.zenbefen.android.factory.views.BaseItemView;

/**
 * Row style 9: a 4:3 picture, a third of the width, left of the title (the default style).
 */
public class ItemView9 extends BaseItemView {
    private ItemView9(Context context) {
        super(context, HORIZONTAL, 0.3f, 0.75f);
    }

    public static ItemView9 getInstance(Context context) {
        return new ItemView9(context);
    }
}

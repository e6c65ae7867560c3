package com.zenbefen.android.factory.views.mixlist;

import android.content.Context;

import com.zenbefen.android.factory.views.BaseItemView;

/**
 * Row style 39: a 16:9 picture, two fifths of the width, left of the title.
 */
public class ItemView39 extends BaseItemView {
    private ItemView39(Context context) {
        super(context, HORIZONTAL, 0.4f, 0.5625f);
    }

    public static ItemView39 getInstance(Context context) {
        return new ItemView39(context);
    }
}

/*
 * Builds the vertical row style only through getInstance, keeping the picture at full row width.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.content.Context;

import com.zenbefen.android.factory.views.BaseItemView;

/**
 * Row style 5: a full-width 16:9 picture above the title.
 */
public class ItemView5 extends BaseItemView {
    private ItemView5(Context context) {
        // With a 0.5625 ratio, a 1000 px wide picture comes out 562 px tall.
        super(context, VERTICAL, 1f, 0.5625f);
    }

    public static ItemView5 getInstance(Context context) {
        return new ItemView5(context);
    }
}

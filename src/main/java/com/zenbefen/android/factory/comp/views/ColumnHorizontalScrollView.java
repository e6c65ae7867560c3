package com.zenbefen.android.factory.comp.views;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * The scrolling row of the column bar.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }
}

/*
 * Holds a ViewPager created once in the constructor, reachable only through getViewPager.
 */
package com.zenbefen.android.factory.views.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

/**
 * Holds the pager whose pages a column bar turns.
 */
public class TabPagerView extends FrameLayout {
    private ViewPager viewPager;

    public TabPagerView(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        // MATCH_PARENT in both directions makes the pager take the frame's whole size.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}

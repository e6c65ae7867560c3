package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Marks the current title of a tab bar. Implemented by views that the bar lays behind its titles.
 */
public interface IPagerIndicator {

    /**
     * Places the indicator on the way from one title to another: offset 0 is on from, 1 on to.
     */
    void onPageScrolled(View from, View to, float offset);
}

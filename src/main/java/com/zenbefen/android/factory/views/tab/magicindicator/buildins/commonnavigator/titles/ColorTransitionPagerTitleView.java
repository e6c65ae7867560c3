package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A tab title whose colour blends from the normal to the selected colour as the pager scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        setTextColor((Integer) mEvaluator.evaluate(fraction, mNormalColor, mSelectedColor));
    }
}

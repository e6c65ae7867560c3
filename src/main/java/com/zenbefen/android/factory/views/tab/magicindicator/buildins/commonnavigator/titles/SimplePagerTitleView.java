package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.widget.TextView;

/**
 * A tab title that shows its normal colour, or its selected colour once it is mostly selected.
 */
public class SimplePagerTitleView extends TextView {
    protected int mNormalColor, mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * How far this title is selected: 1 when its page shows, 0 when another's does, between
     * while the pager scrolls.
     */
    public void setSelectedFraction(float fraction) {
        setTextColor(fraction >= 0.5f ? mSelectedColor : mNormalColor);
    }
}

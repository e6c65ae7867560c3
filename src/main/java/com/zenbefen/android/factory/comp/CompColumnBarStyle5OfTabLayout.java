/*
 * Gives the tab-layout based column bar this style's look. The divider and fade view hooks do
 * nothing, so neither is drawn. Titles are colour-transition title views, and the indicator is a
 * wrapping block filled with cursorBackground. Module data handling is left entirely to the base
 * class.
 */
package com.zenbefen.android.factory.comp;

import android.content.Context;

import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Map;

public class CompColumnBarStyle5OfTabLayout extends CompColumnBarBaseViewOfTabLayout {

    public CompColumnBarStyle5OfTabLayout(Context context) {
        super(context);
    }

    public static CompColumnBarStyle5OfTabLayout getInstance(Context context) {
        return new CompColumnBarStyle5OfTabLayout(context);
    }

    @Override
    protected void addDivider() {

    }

    @Override
    protected void initFadeView() {

    }

    @Override
    protected SimplePagerTitleView getPagerTitleView() {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(mContext);
        return simplePagerTitleView;
    }

    @Override
    protected IPagerIndicator getPagerIndicator() {
        // The fill comes from cursorBackground as the base class holds it when the indicator is
        // built.
        WrapPagerIndicator indicator = new WrapPagerIndicator(mContext);
        indicator.setFillColor(cursorBackground);
        return indicator;
    }

    @Override
    public void setModuleData(Map<String, String> module_data){
        super.setModuleData(module_data);
    }
}

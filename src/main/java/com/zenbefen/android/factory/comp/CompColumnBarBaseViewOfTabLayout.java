package com.zenbefen.android.factory.comp;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.compcolumnbarstyle5.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The tab form of the column bar: one title per tag in a scrolling row, an indicator behind the
 * current title, and a ViewPager that the titles follow and that a tap on a title turns.
 * Call setModuleData before setTagsList: the indicator takes its colour when the titles are built.
 */
public abstract class CompColumnBarBaseViewOfTabLayout extends RelativeLayout {
    protected Context mContext;
    /** Fill colour of the indicator. */
    protected int cursorBackground;
    /** The row of titles (and dividers). */
    protected LinearLayout mTitleLayout;
    protected ArrayList<SimplePagerTitleView> titleViews = new ArrayList<>();
    protected IPagerIndicator mIndicator;
    protected ViewPager mViewPager;
    private HorizontalScrollView mScrollLayout;
    private FrameLayout mContentLayout;
    private int position = 0;

    public CompColumnBarBaseViewOfTabLayout(Context context) {
        super(context);
        mContext = context;
        setBackgroundResource(R.color.CompColumnBarStyle5_barbase_background);
        mScrollLayout = new HorizontalScrollView(context);
        mScrollLayout.setHorizontalScrollBarEnabled(false);
        mScrollLayout.setFillViewport(true);
        addView(mScrollLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Util.toDip(44)));
        mContentLayout = new FrameLayout(context);
        mScrollLayout.addView(mContentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initFadeView();
    }

    /** Adds a divider at the end of the title row; called between two titles. */
    protected abstract void addDivider();

    /** Adds the line below the bar. */
    protected abstract void initFadeView();

    protected abstract SimplePagerTitleView getPagerTitleView();

    protected abstract IPagerIndicator getPagerIndicator();

    /**
     * The indicator takes the module's button colour, else the app's colour scheme, as the
     * column bar's selected colour does.
     */
    public void setModuleData(Map<String, String> module_data) {
        cursorBackground = ConfigureUtils.getMultiColor(module_data, "attrs/button_backgroundcolor",
                ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/colorScheme", "#ef4850"));
    }

    /** Builds one title per tag and marks the current one. */
    public void setTagsList(ArrayList<TabData> tagsList) {
        mContentLayout.removeAllViews();
        titleViews.clear();
        mIndicator = getPagerIndicator();
        mContentLayout.addView((View) mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTitleLayout = new LinearLayout(mContext);
        mContentLayout.addView(mTitleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < tagsList.size(); i++) {
            if (i > 0) addDivider();
            SimplePagerTitleView title = getPagerTitleView();
            title.setText(tagsList.get(i).getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setPadding(Util.toDip(12), 0, Util.toDip(12), 0);
            title.setNormalColor(Color.parseColor("#999999"));
            title.setSelectedColor(Color.WHITE);
            final int index = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) mViewPager.setCurrentItem(index);
                    else onScrolled(index, 0);
                }
            });
            mTitleLayout.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1, 1));
            titleViews.add(title);
        }
        onScrolled(position < titleViews.size() ? position : 0, 0);
    }

    /** Follows the pager: the titles and the indicator move as its pages scroll. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                onScrolled(position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (!titleViews.isEmpty()) onScrolled(Math.min(viewPager.getCurrentItem(), titleViews.size() - 1), 0);
    }

    /** Shows the way from title position to the next one: offset 0 is on position. */
    private void onScrolled(int position, float offset) {
        if (position >= titleViews.size()) return;
        if (offset == 0) this.position = position;
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setSelectedFraction(i == position ? 1 - offset : i == position + 1 ? offset : 0);
        }
        View from = titleViews.get(position);
        View to = titleViews.get(Math.min(position + 1, titleViews.size() - 1));
        mIndicator.onPageScrolled(from, to, offset);
        // Keeps the current title in the middle of the bar.
        float centre = (from.getLeft() + from.getRight()) / 2f
                + ((to.getLeft() + to.getRight()) / 2f - (from.getLeft() + from.getRight()) / 2f) * offset;
        mScrollLayout.scrollTo((int) centre - mScrollLayout.getWidth() / 2, 0);
    }
}

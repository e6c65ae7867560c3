package com.zenbefen.android.factory.views.comp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.ui.views.interfaces.OnPageSelectListener;
import com.zenbefen.android.factory.util.navigator.bean.NavBean;
import com.zenbefen.android.factory.views.tab.TabPagerView;

import java.util.ArrayList;
import java.util.Map;

/**
 * A column bar: a row of column tags above a pager. The setters return the bar so that calls
 * can be chained.
 */
public interface CompColumnBarBase {

    /** Gives the view that marks the selected tag. */
    interface IColumnBarCursor {
        View getCursorView();
    }

    /** Builds the view of one tag. */
    interface IColumnBarItem {
        View getItemView(int position, TabData bean);
    }

    /** Answer of the navigator request (the column list). */
    interface IColumnNavigatorListener {
        void success(NavBean mNavBean, String response);

        void error();
    }

    CompColumnBarBase setTagsList(ArrayList<TabData> tagsList);

    ArrayList<TabData> getTagsList();

    int getTagSize();

    CompColumnBarBase setModule_data(Map<String, String> module_data);

    /** Loads the column list from the navigator url and hands it to the listener on the UI thread. */
    CompColumnBarBase initNavigatorData(Context context, String default_url, IColumnNavigatorListener listener);

    CompColumnBarBase isMainTab(boolean flag);

    CompColumnBarBase showDriver(boolean flag);

    CompColumnBarBase setColumnItemZoom(boolean flag);

    CompColumnBarBase setExtraWidthPixels(int extraWidthPixels);

    /** Whether the last selected tag was an outside link. */
    boolean isOutLinkTag();

    CompColumnBarBase setMaxCount(int maxCount);

    CompColumnBarBase setColumnAverage(boolean average);

    /** Builds the tags and shows them. */
    void showColunmBar();

    CompColumnBarBase setCurrentSelect(boolean isCurrentSelect);

    CompColumnBarBase updatePosition(int position, boolean widthUnderline);

    /** Moves the cursor while paging: offset 0..1 of the way to the next tag. */
    CompColumnBarBase move(int position, float offset);

    CompColumnBarBase setCurrentIndex(int index);

    int getPosition();

    CompColumnBarBase setTagPagerView(TabPagerView tagPagerView);

    CompColumnBarBase setViewPager(ViewPager viewPager);

    CompColumnBarBase setPageSelectListener(OnPageSelectListener pageSelectListener);

    CompColumnBarBase setIColumnBarCursor(IColumnBarCursor iColumnBarCursor);

    IColumnBarCursor getiColumnBarCursor();

    CompColumnBarBase setIColumnBarItem(IColumnBarItem iColumnBarItem);

    IColumnBarItem getiColumnBarItem();

    void onPageScrollStateChanged(int state);

    CompColumnBarBase setActionBar(HogeActionBar actionBar);
}

/*
 * Builds a horizontally scrolling bar of column tabs that drives a tab pager. The caller sets a
 * non-empty tag list, style options and optional item or cursor factories, then calls
 * showColunmBar, which makes one view per tag, attaches them on a later UI pass and reselects the
 * stored position 300 ms after that. A tab click and the delayed reselect both go through
 * setCurrentIndex, which calls updatePosition, then moves the pager and notifies the page
 * listener. updatePosition toggles the selected state, sizes the cursor and underline, scrolls the
 * chosen tab toward the screen centre and opens outside links. move slides the cursor between
 * neighbouring tabs while the pager scrolls. position, tagViews, tagsList and itemWidth are shared
 * by all of these steps.
 */
package com.zenbefen.android.factory.comp;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.bean.TagBean;
import com.zenbefen.android.factory.comp.views.ColumnHorizontalScrollView;
import com.zenbefen.android.factory.compcolumnbarstyle5.R;
import com.zenbefen.android.factory.interfaces.NavigatorListener;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.ui.views.interfaces.OnPageSelectListener;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.navigator.NavigatorUtil;
import com.zenbefen.android.factory.util.navigator.bean.NavBean;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.comp.CompColumnBarBase;
import com.zenbefen.android.factory.views.tab.TabPagerView;
import com.zenbefen.android.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompColumnBarStyle5 extends CompColumnBarBaseView {
    protected View mColumnItem;
    protected Context mContext;
    protected RelativeLayout mColumnBarLayout, mColumnCursorLayout;
    protected TabPagerView tagPagerView;
    protected OnPageSelectListener pageSelectListener;
    protected CompColumnBarBase.IColumnBarCursor iColumnBarCursor;
    protected CompColumnBarBase.IColumnBarItem iColumnBarItem;
    protected ColumnHorizontalScrollView mScrollLayout;
    protected LinearLayout mColumnBarlItemLayout;
    protected HogeActionBar actionBar;
    protected ArrayList<View> tagViews;
    protected ArrayList<TabData> tagsList;
    /**
     * Set by initTagWidth to a fixed pixel width or WRAP_CONTENT; item layouts test itemWidth > 0,
     * so the negative WRAP_CONTENT value falls back to wrapping.
     */
    protected int itemWidth = 0;
    protected boolean isColumnItemZoom = false, columnAverage = true, openColumnSort = false;
    protected int tagPading = Util.toDip(1),  columnHeight = Util.toDip(35);
    protected float columnFontSize = 15;
    protected int cursorBackground, cursorLineColor;
    protected int cursorLineHeight = Util.dip2px(0);
    protected String columnBottomLineHeight = "0.5";
    protected int  columnBottomLineColor = Color.LTGRAY;
    /**
     * Index of the selected tag; reads that exceed tagViews fall back to view 0.
     */
    protected int position = 0;
    protected ColorStateList columeFontStateList;
    protected int maxCount = DEFAULT_COUNT;
    protected static final int DEFAULT_COUNT = 5;
    protected LinearLayout.LayoutParams tagviewpar;
    protected RelativeLayout.LayoutParams cursorview_par, cursorLine_par;
    protected View mCursorLine, mCursorView;
    protected int extraWidthPixels = 0;
    protected boolean isHasFadeView;
    protected ImageView mFadeButtonView;
    /**
     * Caches underline widths keyed by tab title, so text bounds are measured once per distinct
     * title.
     */
    protected HashMap<String,Integer> cursorWidthMap = new HashMap<>();
    private ColorStateList columeBgStateList;
    private int cursorWidth = 0;
    private RelativeLayout.LayoutParams fadebuttonpar;
    /**
     * isCurrentSelect only matters when the already-selected TextView tab at a non-zero index is
     * chosen again; it then just re-marks it selected.
     */
    private boolean isMainTab = false ,isShowDriver = true,isCurrentSelect = false;
    protected boolean isOutLinkTag;
    protected View mDriverView;
    protected Map<String,String> module_data;

    /**
     * initView runs right after the base constructor, so the scroll view, bar layout and fade view
     * exist before any setter is called.
     */
    public CompColumnBarStyle5(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The bar is built on the application context rather than the caller's context.
     */
    public static CompColumnBarStyle5 getInstance(Context context) {
        return new CompColumnBarStyle5(context.getApplicationContext());
    }

    /**
     * A scroll view Variable.WIDTH wide holds a 44dp RelativeLayout; that layout later receives
     * the cursor and the row of tab views.
     */
    @Override
    protected void initView(Context context) {
        mContext = context;
        mScrollLayout = new ColumnHorizontalScrollView(mContext);
        mScrollLayout.setBackgroundResource(R.color.CompColumnBarStyle5_barbase_background);
        mScrollLayout.setHorizontalScrollBarEnabled(false);
        mScrollLayout.setScrollbarFadingEnabled(false);
        mScrollLayout.setFadingEdgeLength(0);
        mScrollLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mScrollLayout, new RelativeLayout.LayoutParams(Variable.WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT));
        mColumnBarLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams cb = new RelativeLayout.LayoutParams(Variable.WIDTH, Util.toDip(44));
        mColumnBarLayout.setLayoutParams(cb);
        mScrollLayout.addView(mColumnBarLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initFadeView();

    }

    /**
     * The 3dp image is created and pinned to the bottom once; the themed image is reapplied on
     * every call.
     */
    @Override
    protected void initFadeView() {
        if (mFadeButtonView==null) {
            mFadeButtonView = new ImageView(mContext);
            mFadeButtonView.setScaleType(ImageView.ScaleType.FIT_XY);
            fadebuttonpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Util.toDip(3));
            fadebuttonpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(mFadeButtonView, fadebuttonpar);
        }
        ThemeUtil.setImageResource(mContext, mFadeButtonView, R.drawable.modmixmediastyle3_slideline);

    }

    /**
     * A null or empty list is rejected with a RuntimeException, so getTagSize sees 0 only before
     * this setter has been called.
     */
    @Override
    public CompColumnBarBase setTagsList(ArrayList<TabData> tagsList) {
        if (tagsList == null || tagsList.size() == 0)
            throw new RuntimeException("标签数不能为0");
        this.tagsList = tagsList;
        return this;
    }

    /**
     * The first call builds the cursor, item row and divider; later calls only clear the item row
     * so showColunmBar can refill it. The cursor is added before the row, so it draws beneath the
     * tabs.
     */
    private void addColumnBarTagLayout() {
        if(mColumnBarlItemLayout != null){
            mColumnBarlItemLayout.removeAllViews();
        }else{
            if (iColumnBarCursor != null) {
                mCursorView = iColumnBarCursor.getCursorView();
                mColumnBarLayout.addView(mCursorView);
            }

            mColumnBarlItemLayout = new LinearLayout(mContext);
            mColumnBarlItemLayout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            mColumnBarLayout.addView(mColumnBarlItemLayout, lp);
            // When column sorting is on, 45dp on the right is kept free of tabs.
            mScrollLayout.setPadding(0, 0, openColumnSort ? Util.toDip(45) : 0, 0);

            if (isShowDriver && mDriverView==null) {
                mDriverView = new View(mContext);
                mDriverView.setBackgroundColor(columnBottomLineColor);
                // The divider height is columnBottomLineHeight parsed as a float in dips;
                // setModule_data sets it to "0".
                RelativeLayout.LayoutParams driverpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Util.dip2px(ConvertUtils.toFloat(columnBottomLineHeight)));
                driverpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                addView(mDriverView, driverpar);
            }
        }

    }

    /**
     * Stores the map but resets font size, padding, cursor and divider values to fixed numbers
     * whatever the map holds. It must run before showColunmBar, because item views and
     * initTagWidth read these fields.
     */
    @Override
    public CompColumnBarBase setModule_data(Map<String, String> module_data){
        this.module_data = module_data;
        this.columnFontSize = 14;
        this.columnAverage = true;
        this.tagPading = Util.toDip(6);
        this.cursorBackground = 0x1c1d20;
        this.cursorLineColor = 0;
        this.cursorLineHeight = Util.dip2px(0);
        this.columnBottomLineHeight = "0";
        this.openColumnSort = false;
        return this;
    }

    /**
     * Requests navigation data for module_data under "/CompColumnBar". Both callbacks cast the
     * given context to Activity to reach the UI thread, so it must be an Activity. A null listener
     * is skipped.
     */
    @Override
    public CompColumnBarBase initNavigatorData(final Context mContext, String default_url, final CompColumnBarBase.IColumnNavigatorListener mIColumnNavigatorListener) {
        NavigatorUtil.getNavigatorData(mContext, module_data, default_url, "/CompColumnBar", new NavigatorListener() {
            @Override
            public void success(final NavBean mNavBean, final String response) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIColumnNavigatorListener != null) {
                            mIColumnNavigatorListener.success(mNavBean, response);
                        }
                    }
                });
            }

            @Override
            public void error() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIColumnNavigatorListener != null) {
                            mIColumnNavigatorListener.error();
                        }
                    }
                });

            }
        });
        return this;
    }


    @Override
    public CompColumnBarBase isMainTab(boolean flag) {
        isMainTab = flag;
        return this;
    }


    @Override
    public CompColumnBarBase showDriver(boolean flag) {
        isShowDriver = flag;
        return this;
    }


    @Override
    public CompColumnBarBase setColumnItemZoom(boolean flag) {
        this.isColumnItemZoom = flag;
        return this;
    }

    @Override
    public CompColumnBarBase setExtraWidthPixels(int extraWidthPixels) {
        this.extraWidthPixels = extraWidthPixels;
        return this;
    }

    @Override
    public boolean isOutLinkTag() {
        return isOutLinkTag;
    }

    @Override
    public CompColumnBarBase setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    @Override
    public CompColumnBarBase setColumnAverage(boolean average) {
        this.columnAverage = average;
        return this;
    }

    /**
     * Returns early when there are no tags or no item factory. The fallback cursor getter returns
     * the field itself, so the cursor stays null unless one was set.
     */
    @Override
    public void showColunmBar() {
        if(getTagSize()==0) return;
        initTagWidth();

        if(tagViews == null)tagViews = new ArrayList<>();
        else tagViews.clear();

        if(iColumnBarCursor == null) iColumnBarCursor = getiColumnBarCursor();
        if(iColumnBarItem == null) iColumnBarItem = getiColumnBarItem();

        if(iColumnBarItem == null) return;
        int len = tagsList.size();

        for (int i = 0; i< len; i++) {
            TabData tabData = tagsList.get(i);
            View tagView = iColumnBarItem.getItemView(i,tabData);
            tagView.setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    // For a non-TextView item, the click marks the new view selected and stores
                    // its index before setCurrentIndex runs. updatePosition then sees vNext ==
                    // vCur, but because the view is not a TextView it still takes the full update
                    // branch.
                    if(!(v instanceof TextView)){
                        (position < tagViews.size() ? tagViews.get(position) : tagViews.get(0)).setSelected(false);
                        position = (int) v.getTag();
                        v.setSelected(true);
                    }
                    setCurrentIndex((int) v.getTag());
                }
            });
            // The index kept in the tag is what the click handler reads back.
            tagView.setTag(i);
            tagViews.add(tagView);

            // Layout params are supplied only when the item factory did not set its own.
            if(tagView.getLayoutParams() == null){
                tagView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        // Attaching waits for a later UI pass. The 300 ms delay gives layout time to run, so the
        // widths and lefts read in updatePosition are set.
        post(new Runnable() {
            @Override
            public void run() {
                addColumnBarTagLayout();
                for(View tagView: tagViews){
                    mColumnBarlItemLayout.addView(tagView);
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentIndex(position);
                    }
                },300);
            }
        });


    }

    @Override
    public CompColumnBarBase setCurrentSelect(boolean isCurrentSelect) {
        this.isCurrentSelect = isCurrentSelect;
        return this;
    }

    /**
     * Four or fewer tags always share the width equally. Example: with WIDTH 1080, no extra pixels
     * and 4 tags, each tab is 270 px. With 6 tags and averaging off, tabs wrap their text and the
     * fade view is flagged.
     */
    @Override
    protected void initTagWidth() {
        columnAverage = (tagsList.size() <= 4 ? true : columnAverage);

        if(columnAverage){
            itemWidth = (Variable.WIDTH - extraWidthPixels) / tagsList.size();
            isHasFadeView = false;
        }else{
            itemWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
            isHasFadeView = true;
        }
    }

    /**
     * Built once and cached. The selected colour comes from module_data, falling back to the
     * config colour scheme and then to #ef4850; the unselected colour is #999999. The first
     * matching state spec wins.
     */
    @Override
    protected ColorStateList getColumnTextColor() {
        if(columeFontStateList == null) {
            int selectColor = ConfigureUtils.getMultiColor(module_data, "attrs/button_backgroundcolor", ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/colorScheme", "#ef4850"));
            int defaultColor = Color.parseColor("#999999");
            int[][] states = new int[2][];
            states[0] = new int[]{-android.R.attr.state_selected};
            states[1] = new int[]{android.R.attr.state_selected};
            int[] color = new int[]{defaultColor, selectColor};
            columeFontStateList = new ColorStateList(states, color);
        }
        return columeFontStateList;
    }

    /**
     * Background tint for tabs, read once from colour resources and then cached.
     */
    private ColorStateList getColorStateList() {
        if(columeBgStateList == null) {
            int selectColor = mContext.getResources().getColor(R.color.CompColumnBarStyle5_select_tv_bg);
            int defaultColor = mContext.getResources().getColor(R.color.CompColumnBarStyle5_normal_tv_bg);
            int[][] states = new int[2][];
            states[0] = new int[]{-android.R.attr.state_selected};
            states[1] = new int[]{android.R.attr.state_selected};
            int[] color = new int[]{defaultColor, selectColor};
            columeBgStateList = new ColorStateList(states, color);
        }
        return columeBgStateList;
    }
    /**
     * Picks the target and current views, mapping an out-of-range index to view 0. Choosing the
     * same TextView again at a non-zero index skips all cursor, scroll and link work. Example:
     * position 2 is current, and choosing 2 again only reselects it when isCurrentSelect is set.
     */
    @Override
    public CompColumnBarBase updatePosition(int position,boolean widthUnderline) {
        if(tagViews != null && tagViews.size() != 0) {
            View vNext = null, vCur = null;
            vNext = position < tagViews.size() ? tagViews.get(position) : tagViews.get(0);
            vCur = this.position < tagViews.size() ? tagViews.get(this.position) : tagViews.get(0);

            if (vNext == vCur && vCur instanceof TextView && position != 0) {
                if (isCurrentSelect)
                    vCur.setSelected(true);
            } else {
                vCur.setSelected(false);
                vNext.setSelected(true);

                // The cursor takes the target tab's measured width and left edge, so it only lines
                // up after layout.
                if(mCursorView != null && widthUnderline){
                    int width = vNext.getWidth();
                    int posNext = vNext.getLeft();
                    cursorview_par = (RelativeLayout.LayoutParams) mCursorView.getLayoutParams();
                    cursorview_par.width = width;
                    cursorview_par.leftMargin = posNext;
                    mCursorView.setLayoutParams(cursorview_par);
                    mCursorView.invalidate();
                }

                // Underline width is the text bound width plus 10dp, cached per title.
                if(mCursorLine != null && vNext instanceof TextView) {
                    String text = ((TextView)vNext).getText().toString();
                    if(cursorWidthMap.containsKey(text)){
                        cursorWidth = cursorWidthMap.get(text);
                    }else {
                        Rect bounds = new Rect();
                        TextPaint paint = ((TextView) vNext).getPaint();
                        paint.getTextBounds(text, 0, text.length(), bounds);
                        cursorWidth = bounds.width() + Util.toDip(10);
                        cursorWidthMap.put(text,cursorWidth);
                    }
                    cursorLine_par = (RelativeLayout.LayoutParams) mCursorLine.getLayoutParams();
                    cursorLine_par.width = cursorWidth;
                    mCursorLine.setLayoutParams(cursorLine_par);
                }

                // With zoom on, the previous tab returns to columnFontSize and the new one grows
                // by 1sp.
                if (isColumnItemZoom && vNext instanceof TextView) {
                    ((TextView)vCur).setTextSize(TypedValue.COMPLEX_UNIT_SP, columnFontSize);
                    ((TextView)vNext).setTextSize(TypedValue.COMPLEX_UNIT_SP, columnFontSize + 1);
                }
                this.position = position;

                // 将选中的栏目滚动到屏幕中间
                int[] xy = new int[2];
                vNext.getLocationOnScreen(xy);
                // Example: WIDTH 1080 and a tab 200 wide at screen x 900 has its centre at 1000,
                // not 540, so the bar scrolls by 900 - 540 + 100 = 460.
                if ((xy[0] + vNext.getWidth() / 2) != Variable.WIDTH / 2) {
                    mScrollLayout.smoothScrollBy(
                            xy[0] - Variable.WIDTH / 2 + vNext.getWidth() / 2, 0);
                }

                // 外链栏目：打开链接后切回第一个栏目
                isOutLinkTag = false;
                if(tagsList.get(position).getTag() instanceof TagBean){
                    TagBean bean = (TagBean) tagsList.get(position).getTag();
                    if(!TextUtils.isEmpty(bean.getLinkUrl()) && !bean.getLinkUrl().startsWith("mxuinner://")){
                        isOutLinkTag = true;
                        Go2Util.goTo(mContext,"",bean.getLinkUrl(),"",null);

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setCurrentIndex(0);

                            }
                        },300);
                    }
                }
            }
        }
        return this;
    }


    /**
     * Interpolates the cursor edges linearly between the tab at position and the next one by
     * offset. Example: the current tab spans 0–200 and the next 200–360; at offset 0.5 the cursor
     * spans 100–280, 180 wide. The last tab is never paired with a following one. Nothing is
     * scrolled here.
     */
    @Override
    public CompColumnBarBase move(int position, float offset) {
        if (mColumnBarlItemLayout != null) {
            View currentTab = mColumnBarlItemLayout.getChildAt(position);

            if (currentTab != null) {
                float lineLeft = currentTab.getLeft();
                float lineRight = currentTab.getRight();

                if (offset > 0f && position < tagsList.size() - 1) {
                    View nextTab = mColumnBarlItemLayout.getChildAt(position + 1);
                    final float nextTabLeft = nextTab.getLeft();
                    final float nextTabRight = nextTab.getRight();
                    lineLeft = (offset * nextTabLeft + (1f - offset) * lineLeft);
                    lineRight = (offset * nextTabRight + (1f - offset) * lineRight);
                }

                if(mCursorView != null){
                    cursorview_par = (RelativeLayout.LayoutParams) mCursorView.getLayoutParams();
                    cursorview_par.width = (int) (lineRight - lineLeft);
                    cursorview_par.leftMargin = (int) lineLeft;
                    mCursorView.setLayoutParams(cursorview_par);
                    mCursorView.invalidate();
                }
            }
        }
        return this;
    }

    /**
     * Selection is updated with the cursor resized before the pager moves with smooth scrolling
     * and the listener hears the index.
     */
    @Override
    public CompColumnBarBase setCurrentIndex(int index) {
        updatePosition(index,true);
        if (tagPagerView!=null)
            tagPagerView.getViewPager().setCurrentItem(index, true);

        if (pageSelectListener!=null)
            pageSelectListener.onPageSelect(index);
        return this;
    }

    @Override
    public CompColumnBarBase setTagPagerView(TabPagerView tagPagerView) {
        this.tagPagerView = tagPagerView;
        return this;
    }

    /**
     * Returns without storing the pager; pager switching goes through the TabPagerView given to
     * setTagPagerView.
     */
    @Override
    public CompColumnBarBase setViewPager(ViewPager viewPager) {
        return this;
    }

    @Override
    public CompColumnBarBase setPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
        return this;
    }

    @Override
    public CompColumnBarBase setIColumnBarCursor(CompColumnBarBase.IColumnBarCursor iColumnBarCursor) {
        this.iColumnBarCursor = iColumnBarCursor;
        return this;
    }

    /**
     * Returns only the cursor set through setIColumnBarCursor, so it can be null.
     */
    @Override
    public CompColumnBarBase.IColumnBarCursor getiColumnBarCursor() {
        return iColumnBarCursor;
    }

    @Override
    public CompColumnBarBase setIColumnBarItem(CompColumnBarBase.IColumnBarItem iColumnBarItem) {
        this.iColumnBarItem = iColumnBarItem;
        return this;
    }

    /**
     * Each call returns a new factory of single-line, centred TextViews with 5dp top and 7dp
     * bottom margins. The background tint is applied only on API 21 and up. Width follows
     * itemWidth, so initTagWidth must run first, as showColunmBar ensures.
     */
    @Override
    public CompColumnBarBase.IColumnBarItem getiColumnBarItem() {
        return new CompColumnBarBase.IColumnBarItem() {
            @Override
            public View getItemView(int position, TabData bean) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.column_normal_bg);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textView.setBackgroundTintList(getColorStateList());
                }
                textView.setText(bean.getTitle());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, columnFontSize);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setTextColor(getColumnTextColor());
                textView.setPadding(tagPading, Util.toDip(2), tagPading,Util.toDip(2));
                tagviewpar = new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tagviewpar.setMargins(0, Util.toDip(5), 0, Util.toDip(7));
                textView.setLayoutParams(tagviewpar);

                return textView;
            }
        };
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public ArrayList<TabData> getTagsList() {
        return tagsList;
    }

    /**
     * Reports 0 while no list has been set, which makes showColunmBar return early.
     */
    @Override
    public int getTagSize() {
        return tagsList == null ? 0 : tagsList.size();
    }

    @Override
    public CompColumnBarBase setActionBar(HogeActionBar actionBar) {
        this.actionBar = actionBar;
        return this;
    }
}

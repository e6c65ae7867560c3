/*
 * Shows CompColumnBarStyle5OfTabLayout over a three-page ViewPager and checks that its titles and
 * its filled indicator follow the pager. The bar needs its module data, tags and pager before the
 * activity lays it out, and idling the main looper runs the posted layout. The indicator is
 * checked by drawing it into a Canvas that records the last rounded rectangle and its paint colour
 * instead of painting. A fake drag then puts the pager half way between two pages to check that
 * the colours blend in between.
 */
package com.zenbefen.android.factory.comp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CompColumnBarStyle5OfTabLayoutTest {

    @Test
    public void titlesFollowThePagerOverTheFilledIndicator() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Plain views stand in as pages; the bar reads just the count and the current page.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { View v = new View(activity); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
        });
        // Module data comes first, then the tags, then the pager, which builds one title per tag.
        CompColumnBarStyle5OfTabLayout bar = CompColumnBarStyle5OfTabLayout.getInstance(activity);
        bar.setModuleData(ConfigureUtils.getModuleData("compcolumnbarstyle5"));
        ArrayList<TabData> tags = new ArrayList<>();
        for (String t : new String[]{"News", "Local", "Video"}) tags.add(new TabData(t, null));
        bar.setTagsList(tags);
        bar.setViewPager(pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, -1, -2);
        root.addView(pager, -1, -1);
        activity.setContentView(root);
        // Idling runs the layout and whatever the bar posted, so titles have positions before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, bar.mTitleLayout.getChildCount());
        TextView title0 = (TextView) bar.mTitleLayout.getChildAt(0), title2 = (TextView) bar.mTitleLayout.getChildAt(2);
        assertTrue(title2 instanceof ColorTransitionPagerTitleView);
        // A tap turns the pager; the titles and the indicator follow it.
        title2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The selected title turns white and the others stay #999999.
        assertEquals(Color.WHITE, title2.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), title0.getCurrentTextColor());
        final RectF box = new RectF();
        final int[] fill = new int[1];
        ((View) bar.mIndicator).draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                box.set(rect);
                fill[0] = paint.getColor();
            }
        });
        assertEquals(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", ""), fill[0]);
        // The indicator's centre matches the middle of the third title within one pixel.
        assertEquals((title2.getLeft() + title2.getRight()) / 2f, box.centerX(), 1);
        // Half way from the second page to the third, both titles blend the two colours.
        pager.setCurrentItem(1, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        int half = (Integer) new ArgbEvaluator().evaluate(0.5f, Color.parseColor("#999999"), Color.WHITE);
        // At offset 0.5 the incoming title is the ArgbEvaluator midpoint of #999999 and white.
        assertEquals(half, title2.getCurrentTextColor());
        // Ends the drag begun above, which the pager needs before it can settle.
        pager.endFakeDrag();
    }
}

/*
 * Runs CompColumnBarStyle5 against a local ContentServer started once per class on a free port,
 * both for loading navigator columns and as an outside link. show builds the bar over a
 * TabPagerView with one page per tag, wires the cursor view and a page-select listener that adds
 * each position to told, and idles so the posted layout and scrolling finish. loadNavigator starts
 * the bar's navigator request and polls until its callback has set navBean or navError, noting
 * whether it ran on the main thread. The tests then check selection, cursor placement, tag-width
 * rules and the return to the first tag after an outside link.
 */
package com.zenbefen.android.factory.comp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.contentstub.ContentServer;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.bean.TagBean;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.navigator.bean.NavBean;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.comp.CompColumnBarBase;
import com.zenbefen.android.factory.views.tab.TabPagerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CompColumnBarStyle5Test {
    /**
     * Static so one server serves every test; port 0 lets the system choose a free port.
     */
    private static ContentServer server;
    private Activity activity;
    private TabPagerView pagerView;
    private View cursor;
    private CompColumnBarStyle5 bar;
    private final ArrayList<Integer> told = new ArrayList<>();
    private NavBean navBean;
    /**
     * Filled in by the navigator callback; they persist within a test, so a second load has to
     * reset navError first.
     */
    private boolean navError, onMainThread;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Map<String, String> module() {
        return ConfigureUtils.getModuleData("compcolumnbarstyle5");
    }

    /** One tag a link; long titles, so that more than four overflow the bar. */
    private static ArrayList<TabData> tags(String... links) {
        ArrayList<TabData> list = new ArrayList<>();
        for (int i = 0; i < links.length; i++)
            list.add(new TabData("Column " + i + " of a column bar whose tags have rather long names", new TagBean(links[i])));
        return list;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The bar over a pager of one page a tag, shown in the activity as a caller sets it up. */
    private void show(ArrayList<TabData> tags, boolean average) {
        final int pages = tags.size();
        pagerView = new TabPagerView(activity);
        pagerView.getViewPager().setAdapter(new PagerAdapter() {
            public int getCount() { return pages; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { View v = new View(activity); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
        });
        cursor = new View(activity);
        bar = CompColumnBarStyle5.getInstance(activity);
        bar.setModule_data(module());
        // The setters return the bar, so averaging, tags, pager, cursor and listener are chained
        // before the bar is added to the activity.
        bar.setColumnAverage(average).setTagsList(tags).setTagPagerView(pagerView)
                .setIColumnBarCursor(() -> cursor).setPageSelectListener(told::add);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar gets a fixed height of 120 and the full width, so tag widths can be compared
        // with Variable.WIDTH.
        root.addView(bar, -1, 120);
        root.addView(pagerView, -1, -1);
        activity.setContentView(root);
        bar.showColunmBar();
        // 400 ms of main-looper time lets the bar's posted layout and first selection finish.
        idle(400);
    }

    /** The shown tag i. */
    private TextView tag(int i) {
        // Tags are the children of mColumnBarlItemLayout in the order they were given.
        return (TextView) bar.mColumnBarlItemLayout.getChildAt(i);
    }

    private void loadNavigator(Map<String, String> module, String url) throws Exception {
        CompColumnBarStyle5 bar = CompColumnBarStyle5.getInstance(activity);
        bar.setModule_data(module);
        bar.initNavigatorData(activity, url, new CompColumnBarBase.IColumnNavigatorListener() {
            // The callback is expected back on the main looper, which the polling loop idles so it
            // can run.
            public void success(NavBean bean, String response) { navBean = bean; onMainThread = Looper.myLooper() == Looper.getMainLooper(); }
            public void error() { navError = true; onMainThread = Looper.myLooper() == Looper.getMainLooper(); }
        });
        // Up to 100 rounds of 50 ms, about five seconds, for the network answer.
        for (int i = 0; i < 100 && navBean == null && !navError; i++) {
            Thread.sleep(50);
            idle(0);
        }
    }

    @Test
    public void navigatorColumnsShowAndATapSelectsOne() throws Exception {
        loadNavigator(module(), server.url("/navigator?"));
        assertTrue(onMainThread);
        show(navBean.getTagsList(), true);
        // The third column comes from the server's navigator answer.
        assertEquals("视频", tag(2).getText().toString());
        assertTrue(tag(0).isSelected());
        // Showing the bar reports the first selection, position 0, to the listener.
        assertEquals(Integer.valueOf(0), told.get(told.size() - 1));

        tag(2).performClick();
        idle(100);
        assertTrue(tag(2).isSelected());
        assertFalse(tag(0).isSelected());
        assertEquals(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", ""), tag(2).getCurrentTextColor());
        // The cursor view is moved and sized to match the selected tag.
        assertEquals(tag(2).getLeft(), cursor.getLeft());
        assertEquals(tag(2).getWidth(), cursor.getWidth());
        assertEquals(2, pagerView.getViewPager().getCurrentItem());
        assertEquals(Integer.valueOf(2), told.get(told.size() - 1));
        assertEquals(2, bar.getPosition());
    }

    @Test
    public void tagCountRules() {
        try {
            // An empty tag list makes setTagsList throw, which the empty catch below accepts.
            CompColumnBarStyle5.getInstance(activity).setTagsList(new ArrayList<TabData>());
            fail("an empty tag list must be refused");
        } catch (RuntimeException expected) {
        }
        // Four tags or fewer share the width evenly, even when the caller turned averaging off.
        show(tags("", "", "", ""), false);
        // With four tags each one is a quarter of the screen width.
        for (int i = 0; i < 4; i++) assertEquals(Variable.WIDTH / 4, tag(i).getWidth());
        // More tags wrap their text, overflow the bar, and a chosen tag is scrolled to the middle.
        show(tags("", "", "", "", "", "", "", ""), false);
        // Eight long tags spread past the screen width.
        assertTrue(tag(7).getRight() > Variable.WIDTH);
        tag(4).performClick();
        // A second of looper time lets the scroll to the tapped tag finish.
        idle(1000);
        int[] xy = new int[2];
        tag(4).getLocationOnScreen(xy);
        // The tapped tag's centre on screen sits at half the screen width, both by integer
        // division.
        assertEquals(Variable.WIDTH / 2, xy[0] + tag(4).getWidth() / 2);
    }

    @Test
    public void outsideLinkTagOpensItAndReturnsToTheFirstTag() {
        String link = server.url("/detail?id=1001");
        // The first tag's link is an inner "mxuinner" column link and the second the server's
        // detail URL, which counts as an outside link.
        show(tags("mxuinner://column?id=1", link), true);
        tag(1).performClick();
        assertTrue(bar.isOutLinkTag());
        // An outside tag opens an ACTION_VIEW intent for its link instead of turning the pager.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        // After the link is opened the bar goes back to tag 0, selecting it, resetting the pager
        // and telling the listener 0.
        idle(400);
        assertTrue(tag(0).isSelected());
        assertFalse(tag(1).isSelected());
        assertEquals(0, pagerView.getViewPager().getCurrentItem());
        assertEquals(Integer.valueOf(0), told.get(told.size() - 1));
    }

    @Test
    public void navigatorErrorsAreAnswered() throws Exception {
        // An unknown sign: the server answers 404.
        Map<String, String> unknown = new HashMap<>(module());
        // With an unknown sign the server answers 404, which reaches error on the main thread.
        unknown.put("sign", "nosuchmodule");
        loadNavigator(unknown, server.url("/navigator?"));
        assertTrue(navError && onMainThread);
        // An answer that is JSON but holds no column list.
        navError = false;
        // The detail answer is JSON without a column list, so the load fails and navBean stays
        // null.
        loadNavigator(module(), server.url("/detail?id=1001"));
        assertTrue(navError && navBean == null);
    }
}

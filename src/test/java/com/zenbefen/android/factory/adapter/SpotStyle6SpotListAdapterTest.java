/*
 * Binds SpotStyle6SpotListAdapter rows through a real view holder and checks what a spot row shows
 * and which screen its button opens. The spot helper builds a bean whose id joins status and
 * time_status, so "1" and 1 give "s11"; its start and end are epoch seconds one hour apart. bind
 * makes a fresh adapter, keeps it in the field so a test can rebind later positions onto the same
 * holder, and binds row 0. tap registers the expected activity, clicks the button and asserts the
 * started class. The default time zone is swapped by some tests and restored after each one.
 */
package com.zenbefen.android.factory.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SpotStyle6SpotListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is saved when the test object is made so that restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private SpotStyle6SpotListAdapter adapter;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static SpotBean spot(String status, int timeStatus, String isDevice, String style) {
        SpotBean s = new SpotBean();
        s.setId("s" + status + timeStatus);
        s.setTitle("Spot " + status);
        s.setStatus(status);
        s.setTime_status(timeStatus);
        s.setIs_device(isDevice);
        s.setStyle(style);
        // Epoch seconds; the end is 3600 s, one hour, after the start.
        s.setStart_time("1500000000");
        s.setEnd_time("1500003600");
        return s;
    }

    /** A holder of the adapter with the given rows, bound to row 0. */
    private RVBaseViewHolder bind(SpotBean... rows) {
        adapter = new SpotStyle6SpotListAdapter(app, "spot6");
        adapter.appendData(new ArrayList<>(Arrays.asList(rows)));
        // View type 0 is the only type these rows use here.
        RVBaseViewHolder holder = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    private static String text(RVBaseViewHolder holder, int id) {
        return ((TextView) holder.retrieveView(id)).getText().toString();
    }

    /** Taps the row's button and gives the class of the screen it opens. */
    private Intent tap(RVBaseViewHolder holder, String screen) {
        // Registering "<screen>Activity" lets the started intent resolve so its class can be
        // compared.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(app, "com.zenbefen.android.factory." + screen + "Activity"));
        holder.retrieveView(R.id.spot6_spotlist_start).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenbefen.android.factory." + screen + "Activity", intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsASpotRowAndItsButtonOpensThePusher() throws Exception {
        // Times are formatted in the default zone, so the test fixes it at UTC+8 to get the
        // asserted start text "10:40" and end text "11:40".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SpotBean spot = spot("1", 1, "0", "1");
        spot.setIndexPic(Special2DetailAdapterTest.png());
        RVBaseViewHolder holder = bind(spot);

        assertEquals("Spot 1", text(holder, R.id.spot6_list_title));
        assertEquals("07月14日  10:40", text(holder, R.id.spot6_time));
        assertEquals("07月14日  11:40", text(holder, R.id.spot6_end_time));
        assertEquals("审核通过", text(holder, R.id.spot6_verify_statu));
        assertEquals("创建直播", text(holder, R.id.spot6_spotlist_start));
        Special2DetailAdapterTest.waitForPicture((ImageView) holder.retrieveView(R.id.spot6_spot_icon));

        Intent intent = tap(holder, "ModSpotLivePush");
        assertEquals("s11", intent.getStringExtra("id"));
        assertEquals("spot6", intent.getStringExtra("sign"));
        // The sign passed to the adapter, "spot6", goes along as an extra, with the row's id and a
        // type of "1".
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void spotWithoutTimesShowsNoTimes() {
        SpotBean spot = spot("1", 1, "0", "1");
        spot.setStart_time("");
        spot.setEnd_time(null);
        RVBaseViewHolder holder = bind(spot);
        assertEquals("", text(holder, R.id.spot6_time));
        assertEquals("", text(holder, R.id.spot6_end_time));
    }

    @Test
    public void badgeAndButtonFollowStatusAndTimeStatusOnARecycledRow() {
        // status, time_status, is_device, badge, badge colour, button (null: hidden)
        Object[][] cases = {
                {"1", 1, "1", "审核通过", 0xd668adf1, "开启直播"},
                {"0", 1, "1", "待审核", 0xd6666666, null},
                {"1", 2, "1", "审核通过", 0xd668adf1, "观看回放"},
                {"2", 1, "1", "审核未通过", 0xd6ba1214, null},
                {"1", 0, "1", "审核通过", 0xd668adf1, null}};
        // Rows hold the cases in order so that position i of the adapter is case i.
        SpotBean[] rows = new SpotBean[cases.length];
        for (int i = 0; i < cases.length; i++) {
            rows[i] = spot((String) cases[i][0], (Integer) cases[i][1], (String) cases[i][2], "1");
        }
        RVBaseViewHolder holder = bind(rows);
        for (int i = 0; i < cases.length; i++) {
            Object[] c = cases[i];
            // Rebinding one holder row after row proves each bind resets the badge text, its
            // colour and the button's visibility left by the row before.
            adapter.bindViewHolder(holder, i);
            TextView badge = (TextView) holder.retrieveView(R.id.spot6_verify_statu);
            TextView button = (TextView) holder.retrieveView(R.id.spot6_spotlist_start);
            assertEquals(c[3], badge.getText().toString());
            // The badge background is a GradientDrawable whose colour, translucent with alpha
            // 0xd6, changes with the review status.
            assertEquals(c[4], ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
            // Status "0" or "2", or time_status 0, hide the button; time_status 2 turns it into
            // the playback button.
            assertEquals(c[5] == null ? View.GONE : View.VISIBLE, button.getVisibility());
            if (c[5] != null) {
                assertEquals(c[5], button.getText().toString());
            }
        }
    }

    @Test
    public void playbackTapOpensThePlayerOrTheConfiguredDetailModule() throws Exception {
        // With style "2" the button opens the live player, passing time_status and a true
        // SpotReportAuthority extra.
        Intent play = tap(bind(spot("1", 1, "1", "2")), "ModSpotLivePlay");
        assertEquals(1, play.getIntExtra("time_status", 0));
        assertTrue(play.getBooleanExtra("SpotReportAuthority", false));

        // A playback row with style "1" opens ModSpotStyle6LiveDetail2 while no detail style is
        // configured.
        tap(bind(spot("1", 2, "0", "1")), "ModSpotStyle6LiveDetail2");
        // Loading a module config that sets spotLiveDetailStyle for "spot6" makes the same row
        // open ModSpotDetail9.
        ConfigureUtils.load("{\"modules\":[{\"sign\":\"spot6\",\"attrs\":{\"spotLiveDetailStyle\":\"ModSpotDetail9\"}}]}");
        Intent detail = tap(bind(spot("1", 2, "0", "1")), "ModSpotDetail9");
        assertEquals(2, detail.getIntExtra("time_status", 0));
        assertEquals("s12", detail.getStringExtra("id"));
    }
}

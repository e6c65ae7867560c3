/*
 * Checks the three vod11 adapters: the channel bar, the column list and the program list, mostly
 * by the EventBus events they post. The test registers itself on the default bus before each test
 * and unregisters after it, and onEvent turns each EventBean into a "sign/action/object" string in
 * events. A VodBean object is reduced to its id, and anything else is shown as it is. Time zone is
 * fixed at UTC+8 so the formatted update and publish times match, and it is restored afterwards.
 * The last test writes a saved program into the FinalDb database before building the adapter that
 * reads it.
 */
package com.zenbefen.android.factory.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.modvodstyle11.R;
import com.zenbefen.android.library.bean.EventBean;

import net.tsz.afinal.db.FinalDb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Vod11AdaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Collected in posting order, so a test can assert exact sequences and see that a second tap
     * added nothing.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * One shared parent is enough, since rows are only inflated into it, not added.
     */
    private final FrameLayout parent = new FrameLayout(app);

    @Before
    public void listen() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // With the default posting thread mode, events reach onEvent during the post, so they are
        // in the list as soon as the tapping or appending call returns.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        TimeZone.setDefault(zone);
    }

    @Subscribe
    public void onEvent(EventBean e) {
        events.add(e.sign + "/" + e.action + "/" + (e.object instanceof VodBean ? ((VodBean) e.object).getId() : e.object));
    }

    private static ArrayList<VodBean> vods(String... ids) {
        ArrayList<VodBean> list = new ArrayList<>();
        for (String id : ids) {
            VodBean v = new VodBean();
            v.setId(id);
            v.setName("Name " + id);
            v.setTitle("Title " + id);
            // Both times are epoch seconds, formatted in UTC+8 as "07月14日" and "10:40".
            v.setContent_update_time("1500000000");
            v.setPublish_time_stamp("1500000000");
            list.add(v);
        }
        return list;
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void channelTapPostsThePositionAndMovesTheHighlight() {
        Vod11ChannelAdapter adapter = new Vod11ChannelAdapter();
        adapter.appendData(vods("c1", "c2"));
        Vod11ChannelAdapter.ViewHolder first = adapter.createViewHolder(parent, 0);
        Vod11ChannelAdapter.ViewHolder second = adapter.createViewHolder(parent, 0);
        // Position 0 starts as the highlighted channel, in 0xFFBA1214, and the other one in grey
        // 0xFFACACAC.
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        assertEquals("Name c2", second.channelNameTv.getText().toString());
        assertEquals(0xFFBA1214, first.channelNameTv.getCurrentTextColor());
        assertEquals(0xFFACACAC, second.channelNameTv.getCurrentTextColor());

        // Two taps on the same channel post one event: the first selects position 1, and the
        // second finds it already selected.
        second.channelNameTv.performClick();
        second.channelNameTv.performClick();
        // The sign is the adapter's class name, the action the tapped position and the object the
        // channel, so "Vod11ChannelAdapter/1/c2".
        assertEquals(Arrays.asList("Vod11ChannelAdapter/1/c2"), events);
        // The colours only change when the rows are rebound, after which the highlight has moved
        // to position 1.
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        assertEquals(0xFFACACAC, first.channelNameTv.getCurrentTextColor());
        assertEquals(0xFFBA1214, second.channelNameTv.getCurrentTextColor());
    }

    @Test
    public void columnListSelectsTheCurrentChannelOnTheAppendThatHoldsItAndPostsATappedColumn() {
        // c3 is the current channel, but selected stays 0 until an append brings c3 in, then
        // becomes its index in the whole list: c1, c2, c3 gives 2.
        Vod11ListAdapter adapter = new Vod11ListAdapter(app, "vod11", vods("c3").get(0));
        adapter.appendData(vods("c1", "c2"));
        assertEquals(0, adapter.selected);
        adapter.appendData(vods("c3"));
        assertEquals(2, adapter.selected);

        View row = adapter.getView(1, null, parent);
        assertEquals("Name c2", text(row, R.id.vod_column_name).getText().toString());
        assertEquals("07月14日更新", text(row, R.id.vod_column_time).getText().toString());
        // A tap posts two events: one with an empty action carrying the position 1, then
        // "refresh_channle_bean" with the tapped column c2.
        row.performClick();
        assertEquals(1, adapter.selected);
        assertEquals(Arrays.asList("Vod11ListAdapter//1", "vod11/refresh_channle_bean/c2"), events);
    }

    @Test
    public void columnWithoutAnUpdateTimeShowsNoTime() {
        ArrayList<VodBean> columns = vods("c1");
        // An empty update time leaves the time field blank.
        columns.get(0).setContent_update_time("");
        Vod11ListAdapter adapter = new Vod11ListAdapter(app, "vod11", null);
        adapter.appendData(columns);
        assertEquals("", text(adapter.getView(0, null, parent), R.id.vod_column_time).getText().toString());
    }

    @Test
    public void programListPostsItsRowsAndATappedProgram() {
        Vod11ProgramAdapter adapter = new Vod11ProgramAdapter(app, "vod11", null);
        adapter.appendData(vods("p1", "p2"));
        // Appending posts "refresh_vod_List" with the adapter's item list, so the expected string
        // is built from adapter.items itself.
        assertEquals(Arrays.asList("vod11/refresh_vod_List/" + adapter.items), events);
        View row = adapter.getView(1, null, parent);
        assertEquals("Title p2", text(row, R.id.item_name).getText().toString());
        // The publish time is shown with weekday, month, day and time in UTC+8.
        assertEquals("周五 07-14 10:40", text(row, R.id.item_time).getText().toString());

        row.performClick();
        row.performClick();
        // The first tap posts the current position and then the program; the second tap on the
        // same row posts nothing, so only these two follow the list event.
        assertEquals(Arrays.asList("vod11/refresh_vod_current/1", "vod11/refresh_vod_bean/p2"), events.subList(1, events.size()));
    }

    @Test
    public void programListHighlightsTheSavedProgram() {
        // A table AudioHistoryBean holding audioid "p2" in FinalDb's database marks p2 as saved;
        // the connection is closed before the adapter reads it.
        SQLiteDatabase db = app.openOrCreateDatabase(FinalDb.DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE AudioHistoryBean (audioid TEXT)");
        db.execSQL("INSERT INTO AudioHistoryBean (audioid) VALUES (?)", new Object[]{"p2"});
        db.close();

        Vod11ProgramAdapter adapter = new Vod11ProgramAdapter(app, "vod11", null);
        adapter.appendData(vods("p1", "p2"));
        assertEquals(Arrays.asList("vod11/refresh_vod_List/" + adapter.items), events);
        View saved = adapter.getView(1, null, parent);
        View other = adapter.getView(0, null, parent);
        // The saved program gets the highlight text colour and the 0xFFFAFBFC background, and the
        // others keep 0xFF333333 on a transparent background.
        assertEquals(0xFFBA1214, text(saved, R.id.item_name).getCurrentTextColor());
        assertEquals(0xFFFAFBFC, ((ColorDrawable) saved.findViewById(R.id.item_layout).getBackground()).getColor());
        assertEquals(0xFF333333, text(other, R.id.item_name).getCurrentTextColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) other.findViewById(R.id.item_layout).getBackground()).getColor());
    }
}

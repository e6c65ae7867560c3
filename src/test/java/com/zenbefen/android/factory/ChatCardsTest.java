/*
 * Checks how dialog messages published on the DDS agent turn into chat cards. Each test starts a
 * local ContentServer and opens the chat through CardsChat with that server's port, so the
 * configured urls point at it. A test publishes one message, reads the card's visible texts with
 * CardsChat.texts, and taps its parts. Each tap's browser intent is taken from the application's
 * started-activity queue and its url is compared with one built from base. Two tests skip
 * publishing: one binds view holders directly to check that recycled cards hide their slots, and
 * one round-trips a card item through a Parcel.
 */
package com.zenbefen.android.factory;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.contentstub.ContentServer;
import com.zenbefen.android.factory.adapter.VoiceAssistantAdapter;
import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.items.ModVoiceAssistant1BaseViewHolder;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.variable.Variable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat cards: a dialog message published on the DDS agent becomes a card of the chat list, and its
 * taps open what the configuration names.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {
    /**
     * Messages on this topic carry a widgetName, which the tests set to vod, audio, news or
     * weather to get each custom card.
     */
    private static final String CUSTOM = "context.widget.custom";
    private ContentServer server;
    private CardsChat chat;
    /**
     * The server's url prefix; expected urls are built from it, so they match whatever port
     * getPort reports.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Starting with 0 and reading getPort afterwards keeps the test free of a fixed port.
        server = ContentServer.start(0);
        base = "http://127.0.0.1:" + server.getPort();
        // A port above zero makes CardsChat rewrite the configuration's urls to this server before
        // the chat opens, so card fetches and taps go to it.
        chat = new CardsChat(server.getPort());
    }

    @After
    public void tearDown() {
        // setUp starts a new server for every test, so each one is stopped here.
        server.stop();
    }

    @Test
    public void contentCardShowsTitleSubtitleAndImage() {
        // A file: URI to a drawable in the source tree; the path is relative, so the test must run
        // from the module directory.
        String img = new File("src/main/res/drawable/robot1_news.png").toURI().toString();
        View card = chat.publish("context.widget.content",
                "{\"title\":\"四平新闻\",\"subTitle\":\"今日要闻\",\"imageUrl\":\"" + img + "\"}");
        // texts yields one line per visible TextView in layout order, here the title and then the
        // subtitle.
        assertEquals("四平新闻\n今日要闻\n", CardsChat.texts(card));
        ImageView image = (ImageView) card.findViewById(R.id.widget_content_img);
        // The image arrives later than the texts; this polls up to 60 times, each a 50 ms sleep
        // plus a main-looper idle, about three seconds in all.
        for (int i = 0; i < 60 && image.getDrawable() == null; i++) {
            CardsChat.sleepIdle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void listCardShowsEachItem() {
        View card = chat.publish("context.widget.list", "{\"currentPage\":1,\"content\":["
                + "{\"title\":\"一\",\"subTitle\":\"a\"},{\"title\":\"二\",\"subTitle\":\"b\"}]}");
        // Each of the two list items gives its title line and then its subtitle line.
        assertEquals("一\na\n二\nb\n", CardsChat.texts(card));
    }

    @Test
    public void webCardLoadsTheUrl() {
        View card = chat.publish("context.widget.web", "{\"url\":\"" + base + "/page\"}");
        WebView web = (WebView) card.findViewById(R.id.msg_webview);
        // The WebView shadow records the last url passed to loadUrl, so this checks what the card
        // asked to load.
        assertEquals(base + "/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void vodCardShowsChannelsAndOpensThem() {
        // Channels are keyed "1" and "2", and each has an id, a name and a current program with
        // its start time.
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"vod\","
                + "\"1\":{\"id\":\"7\",\"name\":\"一套\",\"cur_program\":{\"program\":\"新闻\",\"start_time\":\"19:00\"}},"
                + "\"2\":{\"id\":\"8\",\"name\":\"二套\",\"cur_program\":{\"program\":\"体育\",\"start_time\":\"20:00\"}}}");
        String shown = CardsChat.texts(card);
        assertTrue(shown, shown.contains("一套\n新闻\n19:00\n") && shown.contains("二套\n体育\n20:00\n"));
        // Only two channels were sent, so the third slot stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.voice_vod_layout_3).getVisibility());
        card.findViewById(R.id.voice_vod_layout_2).performClick();
        // Tapping the second slot puts that channel's id 8 into the query, after the fixed live
        // path.
        assertEquals(base + "/live/video?&live7_channel_id=8", opened());
        card.findViewById(R.id.go_detail).performClick();
        // The detail link is the bare live path with its trailing "?" and no channel.
        assertEquals(base + "/live/video?", opened());
    }

    @Test
    public void emptyVodListShowsVodError() {
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"vod\"}");
        // With no numbered entries, the card holds nothing but the vod_error text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vod_error) + "\n", CardsChat.texts(card));
    }

    @Test
    public void audioCardOpensTheAudioLink() {
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"audio\",\"1\":{\"id\":\"21\",\"name\":\"交通台\"}}");
        assertTrue(CardsChat.texts(card).contains("交通台"));
        card.findViewById(R.id.voice_vod_layout_1).performClick();
        // The audio item's id 21 is appended to the audio path as "&id=21".
        assertEquals(base + "/live/audio?&id=21", opened());
    }

    @Test
    public void newsCardListensAndOpensTitles() {
        // Only the first news item has an outlink; the second has just an id and a title.
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"news\","
                + "\"1\":{\"id\":\"1001\",\"title\":\"公交线路\",\"outlink\":\"" + base + "/n/1001\"},"
                + "\"2\":{\"id\":\"1002\",\"title\":\"气温回升\"}}");
        String listen = RuntimeEnvironment.getApplication().getString(R.string.listen_news);
        String listening = RuntimeEnvironment.getApplication().getString(R.string.listening_news);
        TextView state1 = (TextView) card.findViewById(R.id.new1_state);
        TextView state2 = (TextView) card.findViewById(R.id.new2_state);
        // Each news row shows its title, followed by the listen label before any tap.
        assertTrue(CardsChat.texts(card).startsWith("公交线路\n" + listen + "\n"));

        state1.performClick();
        // The tapped label switches to the listening text at once, before the speech is logged.
        assertEquals(listening, state1.getText().toString());
        waitForSpeech("城区新增三条公交线路，下周一起正式运营。");
        state2.performClick();
        // Tapping the second item puts the first back to the listen label, so only one item is
        // marked as listening at a time.
        assertEquals(listen, state1.getText().toString());
        assertEquals(listening, state2.getText().toString());
        // Neither expected sentence is in the published data; waitForSpeech looks for each in the
        // agent's log.
        waitForSpeech("本周末气温回升，最高气温十五度，适宜出行。");

        card.findViewById(R.id.voice_news_layout_1).performClick();
        // A tap on the first row opens that item's outlink.
        assertEquals(base + "/n/1001", opened());
    }

    @Test
    public void weatherCardShowsTheAskedCityAndOpensMore() {
        // extra.city names the city. The first shown line is that city, and the last four lines
        // are the temperature, sky, range and wind.
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"weather\",\"extra\":{\"city\":\"长春\"}}");
        String shown = CardsChat.texts(card);
        // Only the start and the end are checked, so the lines in between are free to change.
        assertTrue(shown, shown.startsWith("长春\n") && shown.endsWith("\n9 ℃\n多云\n1~11℃\n北风  4级\n"));
        card.findViewById(R.id.go_detail).performClick();
        assertEquals(base + "/weather/detail?", opened());
    }

    @Test
    public void weatherCityFallsBackToLocatedThenConfiguredCity() {
        // CardsChat clears LOCATION_CITY_NAME when it opens, so this test sets it itself. With no
        // extra.city, the card shows the located city.
        Variable.LOCATION_CITY_NAME = "长春";
        assertTrue(CardsChat.texts(chat.publish(CUSTOM, "{\"widgetName\":\"weather\"}")).startsWith("长春\n"));
        Variable.LOCATION_CITY_NAME = "";
        // With neither an asked city nor a located one, the card shows the city that the test
        // expects from the configuration.
        assertTrue(CardsChat.texts(chat.publish(CUSTOM, "{\"widgetName\":\"weather\"}")).startsWith("四平\n"));
    }

    @Test
    public void failedWeatherFetchShowsWeatherError() {
        // A city the server doesn't know makes the fetch fail, and the card then shows only
        // weather_error.
        View card = chat.publish(CUSTOM, "{\"widgetName\":\"weather\",\"extra\":{\"city\":\"无此城\"}}");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.weather_error) + "\n", CardsChat.texts(card));
    }

    @Test
    public void aRecycledCardHidesTheSlotsThatAShorterMessageLacks() {
        // card type, its second and fourth slot
        int[][] cards = {{6, R.id.voice_column_layout_2, R.id.voice_column_layout_4},
                {8, R.id.voice_news_layout_2, R.id.voice_news_layout_4},
                {9, R.id.voice_vod_layout_2, R.id.voice_vod_layout_4},
                {12, R.id.voice_vod_layout_2, R.id.voice_vod_layout_4}};
        // The holders are built straight from the adapter and never enter the list, so binding
        // twice to one holder acts like recycling it.
        VoiceAssistantAdapter adapter = (VoiceAssistantAdapter) chat.list.getAdapter();
        for (int[] card : cards) {
            ModVoiceAssistant1BaseViewHolder holder = adapter.createViewHolder(chat.list, card[0]);
            // A four-item message makes the fourth slot visible, so the later GONE checks prove
            // that the rebind hid it.
            holder.setData(message(card[0], 4), 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(card[2]).getVisibility());
            // Rebinding with one item must hide the second and fourth slots that the earlier
            // binding showed.
            holder.setData(message(card[0], 1), 0);
            assertEquals(View.GONE, holder.itemView.findViewById(card[1]).getVisibility());
            assertEquals(View.GONE, holder.itemView.findViewById(card[2]).getVisibility());
        }
    }

    /**
     * Builds a message of the given card type with that many items. Each item's title and name are
     * "t" or "n" plus its index, e.g. t0 and n0 for the first, so any card type finds text to
     * show.
     */
    private static VoiceAssistantMessageBean message(int type, int items) {
        ArrayList<RobotStyle1Bean> list = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            RobotStyle1Bean item = new RobotStyle1Bean();
            item.setTitle("t" + i);
            item.setName("n" + i);
            list.add(item);
        }
        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
        bean.setType(type);
        bean.setList(list);
        return bean;
    }

    @Test
    public void aCardItemComesBackWholeFromAParcel() {
        RobotStyle1Bean item = new RobotStyle1Bean();
        item.setId("7");
        item.setTitle("看天气");
        item.setLogoResId(R.drawable.robot1_news);
        item.setOutlink("http://localhost/w");
        item.setCloud_height(40);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound to 0 before the
        // CREATOR reads it back.
        parcel.setDataPosition(0);
        RobotStyle1Bean back = RobotStyle1Bean.CREATOR.createFromParcel(parcel);
        // The fields are joined into one string, so a failure shows every field at once.
        assertEquals("7 看天气 " + R.drawable.robot1_news + " http://localhost/w 40", back.getId() + " " + back.getTitle()
                + " " + back.getLogoResId() + " " + back.getOutlink() + " " + back.getCloud_height());
    }

    /** The url of the next screen that a tap started (a browser link). */
    private String opened() {
        // Each call takes the next started intent from the queue, so successive taps are checked
        // in the order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Polls up to 60 rounds of sleepIdle. In each round it scans the DDS.Agent log for an entry
     * that starts with "speak" and ends with ": " plus the text, and the test fails if none
     * appears.
     */
    private void waitForSpeech(String text) {
        String said = null;
        for (int i = 0; i < 60 && said == null; i++) {
            CardsChat.sleepIdle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DDS.Agent")) {
                if (item.msg.endsWith(": " + text) && item.msg.startsWith("speak")) {
                    said = item.msg;
                }
            }
        }
        assertFalse("not spoken: " + text, said == null);
    }
}

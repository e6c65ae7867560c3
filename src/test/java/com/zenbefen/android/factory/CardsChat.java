package com.zenbefen.android.factory;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aispeech.dui.dds.DDS;
import com.zenbefen.android.factory.adapter.VoiceAssistantAdapter;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.service.DDSService;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.VoiceAssistantConstant;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.factory.variable.Variable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice chat opened as the app opens it (shared by the card and road tests): permissions
 * granted, DDSService started, the auth-success broadcast sent by the test, the greeting shown.
 */
final class CardsChat {
    final Activity activity;
    final RecyclerView list;

    /** Opens the chat; port > 0 points the configuration's urls at the content server there. */
    CardsChat(int port) throws Exception {
        DDS.getInstance().release();
        Field f = VoiceAssistantDDSUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        VoiceAssistantAdapter.readingPos = VoiceAssistantAdapter.readingSubPos = -1;
        Variable.LAT = Variable.LNG = Variable.LOCATION_CITY_NAME = "";
        Application app = RuntimeEnvironment.getApplication();
        if (port > 0) {
            InputStream in = app.getAssets().open(ConfigureUtils.CONFIG_FILE);
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            ConfigureUtils.load(json.replace("localhost:18080", "127.0.0.1:" + port));
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(app, ModVoiceAssistantActivity.class).putExtra("sign", "voiceassistant1");
        activity = Robolectric.buildActivity(ModVoiceAssistantActivity.class, intent).setup().get();
        Robolectric.buildService(DDSService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION));
        idle();
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Publishes a dialog message and returns the view of the card it adds (the last before the footer). */
    View publish(String topic, String data) {
        int before = list.getAdapter().getItemCount();
        DDS.getInstance().getAgent().publish(topic, data);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == before; i++) {
            sleepIdle();
        }
        if (list.getAdapter().getItemCount() == before) {
            fail("no card for " + data);
        }
        idle();
        int pos = list.getAdapter().getItemCount() - 2;
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits a little for background work, then runs what it posted. */
    static void sleepIdle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** The texts that the view shows, one a line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

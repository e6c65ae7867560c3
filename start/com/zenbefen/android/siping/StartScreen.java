/*
 * Runs as a Robolectric test so the launcher screen can be opened off a device. It starts the
 * content server on the port taken from the configured detail URL. It then launches
 * ModVoiceAssistantActivity with a launcher intent and the "sign" extra. The service that the
 * screen asks to start is created and started by hand. After about three seconds of looper and
 * wall time, the visible non-empty texts are printed depth first.
 */
package com.zenbefen.android.siping;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.contentstub.ContentServer;
import com.zenbefen.android.factory.ModVoiceAssistantActivity;
import com.zenbefen.android.factory.service.DDSService;
import com.zenbefen.android.factory.util.ConfigureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Brings the content server up on the configuration's port, opens the launcher screen as Android
 * would, does the part of Android that Robolectric leaves out (granting the permissions the screen
 * asks for, creating the service that startService asks for, running the main looper), prints the
 * texts the screen shows and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void show() throws IOException {
        int port = URI.create(ConfigureUtils.getUrl(ConfigureUtils.api_map, "publish/detail_url")).getPort();
        ContentServer server = ContentServer.start(port);
        // The server is stopped in finally, so a failed launch still frees the port.
        try {
            show(RuntimeEnvironment.getApplication());
        } finally {
            server.stop();
        }
    }

    private void show(Application app) {
        // The permissions are granted before the activity is built, because its checks run during
        // setup.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, ModVoiceAssistantActivity.class)
                .putExtra("sign", "voiceassistant1");
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(ModVoiceAssistantActivity.class, launch).setup().get();
        // Robolectric only records startService intents, and only the first one is taken here.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(DDSService.class, service).create().startCommand(0, 1);
        }
        // Thirty rounds of 100 ms each. A main-looper task posted with a 1500 ms delay runs in the
        // 15th round.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads time to progress alongside the looper
            // time.
            sleep();
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text is printed and its subtree is not walked. An empty TextView prints
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

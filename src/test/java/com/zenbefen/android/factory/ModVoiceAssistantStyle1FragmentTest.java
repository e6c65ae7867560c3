/*
 * Drives ModVoiceAssistantActivity from creation through permissions, the licence, chatting, the
 * bottom-bar modes, pause and resume to close. Every test resets the DDS and VoiceAssistantDDSUtil
 * singletons first. Most tests then call openBehindLicence, which grants the permissions, builds
 * the activity, starts the DDSService that the activity asked for, and sends the auth-success
 * broadcast itself. Messages are published on the DDS agent, and the main looper is idled so the
 * screen catches up. Results are read from three places: chat rows as view-type strings, view
 * states, and ShadowLog entries under the DDS tags.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aispeech.dui.dds.DDS;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.service.DDSService;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.VoiceUpdateDialogUtil;
import com.zenbefen.android.factory.util.VoiceAssistantConstant;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.factory.widget.InputField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice screen as the app joins it: ModVoiceAssistantActivity + ModVoiceAssistantStyle1Fragment,
 * DDSService started as Android would, the dialog cloud played by the DDS stand-in's agent.
 * A tall screen, so that every chat row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ModVoiceAssistantStyle1FragmentTest {
    /**
     * The two permissions the screen asks for. deniedPermissionClosesTheScreen expects exactly
     * this array, in this order.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ModVoiceAssistantActivity> controller;
    private ModVoiceAssistantActivity activity;

    /**
     * DDS and VoiceAssistantDDSUtil keep static instances. Both are reset before each test, so
     * nothing from an earlier test carries over.
     */
    @Before
    public void resetSingletons() {
        DDS.getInstance().release();
        ReflectionHelpers.setStaticField(VoiceAssistantDDSUtil.class, "instance", null);
    }

    @After
    public void stopPolling() {
        // Releases VoiceAssistantDDSUtil after each test, to pair with the reset in
        // resetSingletons.
        VoiceAssistantDDSUtil.getInstance().release();
    }

    /**
     * Permissions are granted before setup(), which takes the activity through create, start and
     * resume. The screen therefore already sees them granted when it opens.
     */
    private void open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMS);
        }
        Intent intent = new Intent(app, ModVoiceAssistantActivity.class).putExtra("sign", "voiceassistant1");
        controller = Robolectric.buildActivity(ModVoiceAssistantActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Starts DDSService as Android would and waits until the poll asks for the device licence. */
    private void startService() {
        // The activity's start request is taken from the application's queue and checked to be
        // DDSService. That way the test runs the service the screen really started.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DDSService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DDSService.class, service).create().startCommand(0, 1);
        // Loops up to 60 times, each a 500 ms looper idle plus 50 ms of real sleep, until "doAuth"
        // is logged. The real sleep gives background threads time to run.
        for (int i = 0; i < 60 && !logged("DDS", "doAuth"); i++) {
            idle();
            sleep(50);
        }
        assertTrue(logged("DDS", "doAuth"));
    }

    /** Opens the screen behind the licence: the test's own auth-success broadcast. */
    private void openBehindLicence() {
        open(true);
        startService();
        // opensBehindTheLicenceAndGreets shows the licence being refused, so this sends the
        // success broadcast directly to get past it.
        app.sendBroadcast(new Intent(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION));
        idle();
    }

    private static void idle() {
        // Moves the paused main looper's clock 500 ms forward and runs every task that falls due
        // in that window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of being silently swallowed.
            throw new AssertionError(e);
        }
    }

    private static void publish(String topic, String data) {
        DDS.getInstance().getAgent().publish(topic, data);
        // Idles after publishing, so whatever the message posts to the main thread has run before
        // the caller asserts.
        idle();
    }

    private static boolean logged(String tag, String text) {
        return countLogs(tag, text) > 0;
    }

    /**
     * Counts the log entries under the tag whose message contains the text. ShadowLog keeps
     * entries until cleared, so counts cover the whole test unless ShadowLog.clear is called.
     */
    private static int countLogs(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.contains(text) ? 1 : 0;
        }
        return n;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return (T) activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        idle();
    }

    /** The shown chat rows in order, as "type" or "type:text". */
    private List<String> chat() {
        // Idles first, so pending adapter changes are laid out before the children are read.
        idle();
        RecyclerView rv = find(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so off-screen rows would be missed; the h1200dp
        // qualifier keeps every row on screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView content = row.findViewById(R.id.content);
            // A row gives its view type plus ":" and its content text, e.g. "1:news", or just its
            // type, e.g. "100", when it has no content view.
            rows.add(rv.getChildViewHolder(row).getItemViewType() + (content == null ? "" : ":" + content.getText()));
        }
        return rows;
    }

    private static int artOf(ImageView view) {
        // getCreatedFromResId returns the drawable resource the image was loaded from, so images
        // are compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensBehindTheLicenceAndGreets() {
        // The robot id and key are put into the module data before open. The init log line then
        // shows them as the product id and API key.
        ConfigureUtils.getModuleData("voiceassistant1").put("attrs/android_robot_id", "robot-7");
        ConfigureUtils.getModuleData("voiceassistant1").put("attrs/android_robot_key", "key-7");
        open(true);
        assertNotNull(((InputField) find(R.id.input_field)).getAvatarView());
        startService();
        assertTrue(logged("DDS", "init {PRODUCT_ID=robot-7, API_KEY=key-7"));
        // The stand-in refuses the licence: the screen waits in front of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(logged("DDSService", "onAuthFailed"));
        assertEquals(View.VISIBLE, find(R.id.request_layout).getVisibility());
        assertTrue(chat().isEmpty());

        app.sendBroadcast(new Intent(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION));
        String hi = app.getString(R.string.hi_hoge);
        // After the broadcast, the chat holds the greeting (type 0), the column card (6) and the
        // footer (100).
        assertEquals(Arrays.asList("0:" + hi, "6", "100"), chat());
        assertEquals(View.GONE, find(R.id.request_layout).getVisibility());
        assertEquals("读新闻", ((TextView) find(R.id.column1_title)).getText().toString());
        assertTrue(logged("DDS.Agent", "speak [100] priority 1, focus 3: " + hi));
    }

    @Test
    public void connectingLayoutTakesTheTapsBelowTheBar() {
        open(true);
        View keyboard = find(R.id.robot1_keyboard);
        int[] at = new int[2];
        keyboard.getLocationInWindow(at);
        // Aims at the centre of the keyboard button in window coordinates.
        float x = at[0] + keyboard.getWidth() / 2f, y = at[1] + keyboard.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // The touch goes through the decor view, so hit-testing decides who gets it. The request
        // layout still covers the bar, so the keyboard row must not open.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals(View.VISIBLE, find(R.id.request_layout).getVisibility());
        assertEquals(View.GONE, find(R.id.bottom_edit_layout).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void updateFoundOnAFirstOpenedScreenShowsTheDialog() {
        open(true);
        // Reaches the first fragment's private dialogUtil by reflection, to call its update
        // listener directly.
        VoiceUpdateDialogUtil util = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().getFragments().get(0), "dialogUtil");
        util.getDdsUpdateListener().onUpdateFound("{}");
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Finding an update shows a dialog with the dds_updating message, and finishing the update
        // dismisses it.
        assertEquals(app.getString(R.string.dds_updating), shadowOf(dialog).getMessage().toString());
        util.getDdsUpdateListener().onUpdateFinish();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedPermissionClosesTheScreen() {
        open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMS, request.requestedPermissions);
        // One of the two results is denied, which the screen treats as a refusal.
        activity.onRequestPermissionsResult(request.requestCode, PERMS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertNull(((InputField) find(R.id.input_field)).getAvatarView());
        // A refused screen finishes without an avatar and starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void typedTextGoesToTheAgentAndRepliesShow() {
        openBehindLicence();
        EditText edit = find(R.id.input_edit);
        // Enter fires on key down and key up: the first sends, the second finds the field empty.
        edit.setText(" weather ");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The sent text is trimmed, so " weather " shows up as "weather".
        assertEquals("", edit.getText().toString());
        edit.setText("news");
        click(R.id.robot1_send);
        // An empty field sends nothing.
        edit.setText("  ");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        publish(VoiceAssistantConstant.CONTEXT_OUTPUT_TEXT, "{\"text\":\"sunny\"}");

        List<String> rows = chat();
        // subList(2, ...) skips the greeting and the column card; new rows go in before the
        // footer.
        assertEquals(Arrays.asList("1:weather", "1:news", "0:sunny", "100"), rows.subList(2, rows.size()));
        assertTrue(logged("DDS.Agent", "sendText: weather"));
        assertTrue(logged("DDS.Agent", "sendText: news"));
        // Exactly two sends, so neither the key-up nor the blank field sent anything.
        assertEquals(2, countLogs("DDS.Agent", "sendText"));
    }

    @Test
    public void eachNewRowIsNotifiedAtItsOwnSlot() {
        open(true);
        startService();
        final List<Integer> inserted = new ArrayList<>();
        ((RecyclerView) find(R.id.recycler_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        app.sendBroadcast(new Intent(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION));
        idle();
        ((EditText) find(R.id.input_edit)).setText("news");
        click(R.id.robot1_send);
        publish(VoiceAssistantConstant.CONTEXT_OUTPUT_TEXT, "{\"text\":\"sunny\"}");
        // The greeting, the footer, the column card before it, the question, the reply.
        assertEquals(Arrays.asList(0, 1, 1, 2, 3), inserted);
    }

    @Test
    public void micStartsAVoiceTurnAndEachUtteranceIsOneBubble() {
        openBehindLicence();
        ((InputField) find(R.id.input_field)).getAvatarView().performClick();
        assertTrue(logged("DDS.Agent", "shutup [100]: " + app.getString(R.string.hi_hoge)));
        assertTrue(logged("DDS.Agent", "dialog started"));

        String topic = VoiceAssistantConstant.CONTEXT_INPUT_TEXT;
        // Partial "var" results and the final "eof" text fill a single bubble, which ends up
        // holding the last text.
        publish(topic, "{\"var\":\"how\"}");
        publish(topic, "{\"var\":\"how is\"}");
        publish(topic, "{\"text\":\"how is it\",\"eof\":1}");
        // The next utterance gets its own bubble, also when it brings no partial result.
        publish(topic, "{\"text\":\"thanks\",\"eof\":1}");
        List<String> rows = chat();
        assertEquals(Arrays.asList("1:how is it", "1:thanks", "100"), rows.subList(2, rows.size()));
    }

    @Test
    public void shortcutsOpenInTheGridAndAskTheirTitle() {
        openBehindLicence();
        click(R.id.robot1_more);
        RecyclerView grid = find(R.id.column_container);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, find(R.id.input_field).getVisibility());
        assertEquals(R.drawable.robot1_tab_close, artOf((ImageView) find(R.id.robot1_more)));
        // The grid shows five shortcuts while the input field is hidden and the more button shows
        // its close art.
        assertEquals(5, grid.getChildCount());
        // Each further tap on robot1_more waits OnClickEffectiveListener.INTERVAL plus 20 ms of
        // real time, since the next assertion depends on that tap taking effect.
        sleep(OnClickEffectiveListener.INTERVAL + 20);
        click(R.id.robot1_more);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(R.drawable.robot1_tab_more, artOf((ImageView) find(R.id.robot1_more)));

        sleep(OnClickEffectiveListener.INTERVAL + 20);
        click(R.id.robot1_more);
        // Tapping a shortcut closes the grid and sends the shortcut's title as a question.
        grid.getChildAt(1).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        // The same ask from the column card in the chat.
        find(R.id.voice_column_layout_3).performClick();
        List<String> rows = chat();
        assertEquals(Arrays.asList("1:看天气", "1:查路况", "100"), rows.subList(2, rows.size()));
        assertTrue(logged("DDS.Agent", "sendText: 看天气"));
        assertTrue(logged("DDS.Agent", "sendText: 查路况"));
    }

    @Test
    public void keyboardAndVoiceRowsSwitch() {
        openBehindLicence();
        ((InputField) find(R.id.input_field)).getAvatarView().performClick();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard row replaces the voice row, shows the soft keyboard and stops the voice
        // dialog started by the avatar tap.
        click(R.id.robot1_keyboard);
        assertEquals(View.VISIBLE, find(R.id.bottom_edit_layout).getVisibility());
        assertEquals(View.GONE, find(R.id.bottom_layout).getVisibility());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(logged("DDS.Agent", "dialog stopped"));

        // The voice button reverses this: it restores the voice row and the input field and hides
        // the soft keyboard.
        click(R.id.robot1_voice);
        assertEquals(View.GONE, find(R.id.bottom_edit_layout).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.input_field).getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void avatarMessagesSetTheAvatarState() {
        openBehindLicence();
        ImageView avatar = ((InputField) find(R.id.input_field)).getAvatarView();
        // Each avatar topic sets its own avatar art; silence returns the avatar to the idle image.
        publish(VoiceAssistantConstant.AVATAR_LISTENING, "");
        assertEquals(R.drawable.voice1_avatar_listen, artOf(avatar));
        publish(VoiceAssistantConstant.AVATAR_UNDERSTANDING, "");
        assertEquals(R.drawable.voice1_avatar_recognize, artOf(avatar));
        publish(VoiceAssistantConstant.AVATAR_SPEAKING, "");
        assertEquals(R.drawable.voice1_avatar_speak, artOf(avatar));
        publish(VoiceAssistantConstant.AVATAR_SILENCE, "");
        assertEquals(R.drawable.voice1_avatar_idle, artOf(avatar));
    }

    @Test
    public void resourceUpdateRunsTheUpdaterWithTheDialogListener() {
        openBehindLicence();
        // A resource-update message runs the updater. Its "no new resources" result reaches the
        // dialog helper's listener, which logs that the resources are up to date.
        publish(VoiceAssistantConstant.SYS_RESOURCE_UPDATED, "");
        assertTrue(logged("DDS.Updater", "no new resources"));
        assertTrue(logged("VoiceUpdateDialogUtil", "voice resources are up to date"));
    }

    @Test
    public void pauseResumeAndClose() {
        openBehindLicence();
        ImageView avatar = ((InputField) find(R.id.input_field)).getAvatarView();
        publish(VoiceAssistantConstant.AVATAR_SPEAKING, "");
        // Pausing puts the avatar back to idle and disables wakeup.
        controller.pause();
        idle();
        assertEquals(R.drawable.voice1_avatar_idle, artOf(avatar));
        assertTrue(logged("DDS.Agent", "wakeup disabled"));
        // A reply that arrives while paused is expected not to show; only "back" follows the
        // column card.
        publish(VoiceAssistantConstant.CONTEXT_OUTPUT_TEXT, "{\"text\":\"away\"}");
        // Clearing the log means "wakeup enabled" must have been logged by the resume itself.
        ShadowLog.clear();
        controller.resume();
        assertTrue(logged("DDS.Agent", "wakeup enabled"));
        publish(VoiceAssistantConstant.CONTEXT_OUTPUT_TEXT, "{\"text\":\"back\"}");
        List<String> rows = chat();
        assertEquals(Arrays.asList("0:back", "100"), rows.subList(2, rows.size()));

        activity.left2Right();
        activity.right2Left();
        // The back button finishes the activity. Destroying it must stop DDSService and unregister
        // the auth-success receiver.
        click(R.id.back_btn);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(DDSService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION)).isEmpty());
    }
}

/*
 * Feeds WeChat SDK responses to a fresh WXEntryActivity and checks what happens. Successful login
 * and share responses must post an EventBean on the default EventBus and show no toast. Failure
 * codes must show their toast and post nothing. Each response also has to close the screen.
 */
package com.zenbefen.android.siping.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenbefen.android.library.bean.EventBean;
import com.zenbefen.android.siping.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final List<String> events = new ArrayList<>();

    /**
     * The bus holds the test instance it was given, so registering here and unregistering after
     * each test keeps events from reaching an earlier instance.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean e) {
        // Flattens an event for comparison, e.g. sign "weixin", action "weixin_entry_action",
        // object "c0de" gives "weixin/weixin_entry_action/c0de".
        events.add(e.sign + "/" + e.action + "/" + e.object);
    }

    /** Hands resp to a new entry screen as the SDK does and checks that the screen closes. */
    private void answer(BaseResp resp) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        activity.onResp(resp);
        // isFinishing is true only if the activity called finish while handling the response.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginCodeAndShareSuccessArePostedWithoutAToast() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "c0de";
        answer(login);
        // A new response keeps the int default errCode 0.
        answer(new SendMessageToWX.Resp());
        assertEquals(Arrays.asList("weixin/weixin_entry_action/c0de", "weixin/weixin_share_action/0"), events);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failuresShowTheirToast() {
        // Pairs of errCode and expected string. Both -5 and -1 expect errcode_unknown.
        int[][] cases = {{-4, R.string.errcode_deny}, {-5, R.string.errcode_unknown},
                {-2, R.string.errcode_cancel}, {-1, R.string.errcode_unknown}};
        for (int[] c : cases) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = c[0];
            answer(resp);
            // Only the latest toast is compared, so each case is checked right after its own
            // response.
            assertEquals(RuntimeEnvironment.getApplication().getString(c[1]), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(events.isEmpty());
    }
}

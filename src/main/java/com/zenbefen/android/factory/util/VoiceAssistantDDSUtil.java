/*
 * Wraps the DDS speech SDK for the voice assistant screen. The singleton's init registers a
 * broadcast receiver for auth results, starts DDSService, and polls checkDDSReady at a fixed rate
 * until the SDK reports a non-zero init status. It then either records a successful auth and tells
 * the listener, or requests auth and lets the receiver handle the outcome. The static helpers pass
 * subscription, text, speech and wakeup calls to the SDK agent, and most swallow SDK exceptions.
 * release must follow init to stop the polling and unregister the receiver.
 */
package com.zenbefen.android.factory.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import com.aispeech.dui.dds.DDS;
import com.aispeech.dui.dds.exceptions.DDSNotInitCompleteException;
import com.zenbefen.android.factory.ModVoiceAssistantStyle1Fragment;
import com.zenbefen.android.factory.service.DDSService;
import com.zenbefen.android.util.ThreadPoolUtil;

import java.util.concurrent.ScheduledExecutorService;

public class VoiceAssistantDDSUtil {
    public static final String TAG = "ivy";
    /**
     * Set to true from either the receiver or the polling thread, and never reset to false here.
     */
    private boolean isAuthSuccess;

    public interface IAuthListener {
        void authSuccess();
    }

    private ScheduledExecutorService executorService;
    private IAuthListener listener;
    private Activity mContext;
    private static VoiceAssistantDDSUtil instance;

    private static void log(String msg) {
    }
    private static void d(String msg) {
    }

    /**
     * Lazily creates one shared instance, so auth state and the receiver live as long as the
     * process.
     */
    public static VoiceAssistantDDSUtil getInstance() {
        if (instance == null) {
            instance = new VoiceAssistantDDSUtil();
        }
        return instance;
    }

    public boolean getAuthState() {
        return isAuthSuccess;
    }

    public static void onVoiceAction() {
        try {
            DDS.getInstance().getAgent().avatarClick();
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        }
    }

    public static void onSuscribeAction(ModVoiceAssistantStyle1Fragment.DuiMessageObserver mMessageObserver) {
        String[] topics = {VoiceAssistantConstant.SYS_RESOURCE_UPDATED,
                VoiceAssistantConstant.SYS_DIALOG_STATE,
                VoiceAssistantConstant.CONTEXT_OUTPUT_TEXT,
                VoiceAssistantConstant.CONTEXT_INPUT_TEXT,
                VoiceAssistantConstant.AVATAR_SILENCE,
                VoiceAssistantConstant.AVATAR_LISTENING,
                VoiceAssistantConstant.AVATAR_UNDERSTANDING,
                VoiceAssistantConstant.AVATAR_SPEAKING,
                VoiceAssistantConstant.CONTEXT_WIDGET_CONTENT,
                VoiceAssistantConstant.CONTEXT_WIDGET_LIST,
                VoiceAssistantConstant.CONTEXT_WIDGET_MEDIA,
                VoiceAssistantConstant.CONTEXT_WIDGET_WEB,
                VoiceAssistantConstant.CONTEXT_WIDGET_CUSTOM};
        DDS.getInstance().getAgent().subscribe(topics, mMessageObserver);
    }

    public static void unSubscribe(ModVoiceAssistantStyle1Fragment.DuiMessageObserver messageObserver) {
        try {
            DDS.getInstance().getAgent().unSubscribe(messageObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank text is ignored. Otherwise wakeup is re-enabled and any current speech is cut off
     * before the text goes to the agent.
     */
    public static void sendText(String text) {
        if (!TextUtils.isEmpty(text)) {
            enableWakeup();
            try {
                stopSpeaking();
                DDS.getInstance().getAgent().sendText(text);
            } catch (DDSNotInitCompleteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void speaking(String text) {
        try {
            // "100" 为本次播报的标识，stopSpeaking 用同一标识停止
            DDS.getInstance().getAgent().getTTSEngine().speak(text, 1, "100", AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Stops only the speech started by speaking, since it passes the same identifier.
     */
    public static void stopSpeaking() {
        try {
            DDS.getInstance().getAgent().getTTSEngine().shutup("100");
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    public static void enableWakeup() {
        try {
            DDS.getInstance().getAgent().getWakeupEngine().enableWakeup();
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Speech is stopped and the dialog ended before wakeup is disabled. If an earlier step throws,
     * the catch skips the later ones.
     */
    public static void disableWakeup() {
        try {
            stopSpeaking();
            DDS.getInstance().getAgent().stopDialog();
            DDS.getInstance().getAgent().getWakeupEngine().disableWakeup();
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Stops speech before ending the dialog, but leaves wakeup as it is, unlike disableWakeup.
     */
    public static void stopDialog() {
        try {
            stopSpeaking();
            DDS.getInstance().getAgent().stopDialog();
        } catch (DDSNotInitCompleteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure it calls doAuth again, so each failed-auth broadcast triggers another attempt.
     */
    private BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION)) {
                d("授权成功");
                isAuthSuccess = true;
                if (listener != null) {
                    listener.authSuccess();
                }
            } else if (TextUtils.equals(intent.getAction(), VoiceAssistantConstant.DUI_AUTH_FAILED_ACTION)) {
                d("授权失败，继续授权");
                try {
                    DDS.getInstance().doAuth();
                } catch (DDSNotInitCompleteException e) {
                    d("授权失败，继续授权异常=" + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * The receiver is registered and the service started before polling begins, so an auth
     * broadcast sent during the first poll is still caught. The initial delay is 0 and the period
     * is 800, both passed to ThreadPoolUtil.
     */
    public void init(Activity mContext, final IAuthListener listener) {
        log("开始初始化");
        this.listener = listener;
        this.mContext = mContext;
        //检测授权
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VoiceAssistantConstant.DUI_AUTH_SUCCESS_ACTION);
        intentFilter.addAction(VoiceAssistantConstant.DUI_AUTH_FAILED_ACTION);
        mContext.registerReceiver(authReceiver, intentFilter);

        Intent i = new Intent(mContext, DDSService.class);
        i.setAction("start");
        mContext.startService(i);
        log("注册");
        executorService = ThreadPoolUtil.executeScheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                checkDDSReady();
            }
        }, 0, 800);
    }

    /**
     * Runs on the pool thread, so authSuccess reaches the listener off the main thread. Polling
     * stops once the init status is non-zero, on both the authorised and the doAuth branch. If an
     * exception is thrown first, the pool is not released and the next tick tries again.
     */
    public void checkDDSReady() {
        log("开始检测");
        if (DDS.getInstance().getInitStatus() != 0) {
            try {
                if (DDS.getInstance().isAuthSuccess()) {
                    log("检测授权，已授权成功==" + Thread.currentThread().getName());
                    isAuthSuccess = true;
                    if (listener != null) {
                        listener.authSuccess();
                    }
                    ThreadPoolUtil.releaseThreadPool(executorService);
                    executorService = null;
                } else {
                    d("检测授权，未授权，去授权");
                    DDS.getInstance().doAuth();
                    ThreadPoolUtil.releaseThreadPool(executorService);
                    executorService = null;
                }
            } catch (DDSNotInitCompleteException e) {
                e.printStackTrace();
                d("检测授权异常 ==" + e.getMessage());
            } catch (Exception e) {

            }
        } else {
            d("未检测到，继续=" + DDS.getInstance().getInitStatus());
        }
    }

    /**
     * unregisterReceiver is reached only after init has set mContext. A second call throws inside
     * the try, and the catch swallows it.
     */
    public void release() {
        log("释放资源");
        try {
            if (executorService != null) {
                ThreadPoolUtil.releaseThreadPool(executorService);
                executorService = null;
            }
            if (mContext != null && authReceiver != null) {
                mContext.unregisterReceiver(authReceiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Releases the whole SDK, separately from release, which only tears down this helper's polling
     * and receiver.
     */
    public static void releaseAgent() {
        DDS.getInstance().release();
    }

}

/*
 * Shared string constants for the voice assistant. They cover the message topics that
 * VoiceAssistantDDSUtil subscribes to, tags for custom message kinds, and the broadcast actions
 * whose intents VoiceAssistantDDSUtil's receiver checks for init and auth results.
 */
package com.zenbefen.android.factory.util;

public class VoiceAssistantConstant {

    /**
     * Mutable static fields rather than constants. Nothing in this class assigns them.
     */
    public static String clientId;//AppID
    public static String clientKey;//AppKey

    //订阅的消息主题
    public static final String SYS_RESOURCE_UPDATED = "sys.resource.updated";
    /**
     * The thirteen topic strings from here through CONTEXT_WIDGET_CUSTOM make up the full array
     * passed to subscribe in VoiceAssistantDDSUtil.onSuscribeAction.
     */
    public static final String SYS_DIALOG_STATE = "sys.dialog.state";
    public static final String CONTEXT_OUTPUT_TEXT = "context.output.text";
    public static final String CONTEXT_INPUT_TEXT = "context.input.text";
    public static final String AVATAR_SILENCE = "avatar.silence";
    public static final String AVATAR_LISTENING = "avatar.listening";
    public static final String AVATAR_UNDERSTANDING = "avatar.understanding";
    public static final String AVATAR_SPEAKING = "avatar.speaking";
    public static final String CONTEXT_WIDGET_CONTENT = "context.widget.content";
    public static final String CONTEXT_WIDGET_LIST = "context.widget.list";
    public static final String CONTEXT_WIDGET_MEDIA = "context.widget.media";
    public static final String CONTEXT_WIDGET_WEB = "context.widget.web";
    public static final String CONTEXT_WIDGET_CUSTOM = "context.widget.custom";


    //自定义Tag标签，用于区分不同消息类型
    public static final String CUSTOM_TYPE_VOD = "vod";
    /**
     * These tags distinguish custom message types, and their values match the parser families in
     * RobotStylel1Biz.
     */
    public static final String CUSTOM_TYPE_AUDIO = "audio";
    public static final String CUSTOM_TYPE_WEATHER = "weather";
    public static final String CUSTOM_TYPE_ROAD = "road";
    public static final String CUSTOM_TYPE_NEWS = "news";

    //初始化及授权广播
    public static final String DUI_INIT_COMPLETE_ACTION = "ddsdemo.intent.action.init_complete";
    /**
     * The receiver in VoiceAssistantDDSUtil compares intent actions to these strings exactly with
     * TextUtils.equals.
     */
    public static final String DUI_AUTH_SUCCESS_ACTION = "ddsdemo.intent.action.auth_success";
    public static final String DUI_AUTH_FAILED_ACTION = " ddsdemo.intent.action.auth_failed";

}

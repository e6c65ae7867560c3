/*
 * Starts the DDS voice SDK whenever the service receives a start request, and tears it down when
 * the service is destroyed. onCreate reads three string arrays from resources into static fields
 * and builds the command and native-API observers. Each onStartCommand calls init, which passes
 * the config from createConfig and the two listeners to DDS.init. Once init completes fully, the
 * init listener broadcasts, subscribes both observers and turns on wakeup, while the auth listener
 * only logs and broadcasts its result. onDestroy unsubscribes both observers and then releases the
 * agent.
 */
package com.zenbefen.android.factory.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

import com.aispeech.dui.dds.DDS;
import com.aispeech.dui.dds.DDSAuthListener;
import com.aispeech.dui.dds.DDSConfig;
import com.aispeech.dui.dds.DDSInitListener;
import com.aispeech.dui.dds.exceptions.DDSNotInitCompleteException;
import com.zenbefen.android.factory.modvoiceassistantstyle1.BuildConfig;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.observer.DuiCommandObserver;
import com.zenbefen.android.factory.observer.DuiNativeApiObserver;
import com.zenbefen.android.factory.util.VoiceAssistantConstant;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.util.LogUtil;

public class DDSService extends Service {
	public static final String TAG = "DDSService";

	/**
	 * Set in onCreate from resource arrays; static, so they are shared by every instance and read
	 * later by the init listener when it subscribes.
	 */
	private static String[] commands;// 指令
	private static String[] apis;// 消息
	private static String[] messages;// 对话消息

	private DuiCommandObserver mCommandObserver;//订阅命令词
	private DuiNativeApiObserver mApiObserver;//消息

	/**
	 * Called back after DDS.init; when isFull is false nothing beyond the log happens, so there is
	 * no broadcast, no subscription and no wakeup.
	 */
	private DDSInitListener mInitListener = new DDSInitListener() {

		@Override
		public void onInitComplete(boolean isFull) {
			LogUtil.d(TAG, "onInitComplete");
			if (isFull) {
				// 初始化完成
				sendBroadcast(new Intent("ddsdemo.intent.action.init_complete"));
				// 订阅指令和消息
				try {
					// Relies on the arrays and observers built in onCreate; if DDS reports it is
					// not ready, the exception is only printed and no subscriptions are made.
					DDS.getInstance().getAgent()
							.subscribe(commands, mCommandObserver);
					DDS.getInstance().getAgent()
							.subscribe(apis, mApiObserver);
					// 启动唤醒
					DDS.getInstance().getAgent().getWakeupEngine()
							.enableWakeup();
				} catch (DDSNotInitCompleteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onError(int what, String msg) {
			LogUtil.e(TAG, "Init onError: " + what + ", error: " + msg);
		}
	};

	/**
	 * Reports the authentication result only through a log line and a broadcast; it neither
	 * retries nor stops the service.
	 */
	private DDSAuthListener mAuthListener = new DDSAuthListener() {

		@Override
		public void onAuthSuccess() {
			LogUtil.d(TAG, "onAuthSuccess");
			sendBroadcast(new Intent("ddsdemo.intent.action.auth_success"));
		}

		@Override
		public void onAuthFailed(String errId, String error) {
			LogUtil.e(TAG, "onAuthFailed: " + errId + ", error:" + error);
			sendBroadcast(new Intent(" ddsdemo.intent.action.auth_failed"));
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before init in onStartCommand, because the init listener subscribes with these
		// arrays and observers.
		commands = getResources().getStringArray(R.array.demo_actions);
		apis = getResources().getStringArray(R.array.demo_apis);
		messages = getResources().getStringArray(R.array.demo_messages);
		mCommandObserver = new DuiCommandObserver(getApplicationContext());
		mApiObserver = new DuiNativeApiObserver(getApplication());
	}

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs on every start request, so starting an already running service calls DDS.init
		// again; the returned start mode is the superclass default.
		init();
		return super.onStartCommand(intent, flags, startId);
	}

	private void init() {
		// Debug level 2 is set only when the build flag is on, and before init so it is in place
		// during startup.
		if (BuildConfig.DEBUG_MODE) {
			DDS.getInstance().setDebugMode(2);
		}
		LogUtil.d(TAG, "Start DDS");
		DDS.getInstance().init(getApplicationContext(), createConfig(),
				mInitListener, mAuthListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 取消订阅指令和消息
		DDS.getInstance().getAgent().unSubscribe(mCommandObserver);
		DDS.getInstance().getAgent().unSubscribe(mApiObserver);
		// 释放引擎，唤醒随之停止
		VoiceAssistantDDSUtil.releaseAgent();
	}

	/**
	 * Collects key/value settings: product identity from VoiceAssistantConstant, the core and
	 * product resource zips, no incremental update or update dialog, internal recording, playback
	 * and wakeup, music audio stream, dialog ASR routing and a 5000 ms silence timeout.
	 */
	private DDSConfig createConfig() {
		DDSConfig config = new DDSConfig();

		config.addConfig("PRODUCT_ID",  VoiceAssistantConstant.clientId);
		config.addConfig("API_KEY", VoiceAssistantConstant.clientKey);
		config.addConfig("USER_ID", "aispeech");
		config.addConfig("ALIAS_KEY", "prod");
		config.addConfig("AUTH_TYPE", "profile");

		// duicore.zip和product.zip资源包
		config.addConfig("DUICORE_ZIP", "duicore.zip");
		config.addConfig("CUSTOM_ZIP", "product.zip");

		// 是否开启增量更新
		config.addConfig("USE_UPDATE_DUICORE", "false");
		// 是否启用DDS默认的更新提示框
		config.addConfig("USE_UPDATE_NOTIFICATION", "false");

		// 录音模式
		config.addConfig("RECORDER_MODE", "internal");

		// 设置三方的STREAM音频类型
		config.addConfig("STREAM_TYPE", AudioManager.STREAM_MUSIC);
		// 识别结果语音的播放模式
		config.addConfig("TTS_MODE", "internal");
		// 自定义错误提示语
		config.addConfig(
				"CUSTOM_TIPS",
				"{\"71304\":\"请讲话\",\"71305\":\"不知道你在说什么\",\"71308\":\"咱俩还是聊聊天吧\"}");
		// 唤醒方式
		config.addConfig("WAKEUP_ROUTER", "internal");
		// （所有识别）的语音通信数据是否启用压缩
		config.addConfig("AUDIO_COMPRESS", "false");
		// 是否启用标点符号
		config.addConfig("ENABLE_PUNCTUATION", "false");

		// 识别路由
		config.addConfig("ASR_ROUTER", "dialog");

		// 静音超时时间
		config.addConfig("VAD_TIMEOUT", 5000);
		// 播报提示音
		config.addConfig("ENABLE_TONE", "true");

		LogUtil.i(TAG, "config->" + config.toString());
		return config;
	}
}

/*
 * Builds a live player and a live pusher by loading their implementation classes by name, and
 * keeps them in static fields. The two static factory methods create and store these objects, and
 * the instance returned by get() forwards each call to whichever one exists. Until a factory
 * method has succeeded, every forwarding method does nothing or returns null or false, so the
 * factories must be called first. Because the fields are static, every caller shares the most
 * recently created player and pusher.
 */
package com.zenbefen.android.factory.tencentlive6;

import android.content.Context;
import android.view.View;

import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePlayListener;
import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePlayer;
import com.zenbefen.android.factory.comptencentplayer.Interface.TencentLivePusher;
import com.zenbefen.android.factory.comptencentplayer.TencentLiveCallback;

import java.lang.reflect.Constructor;

public class SpotTencentLiveEngine {
	/**
	 * Written only by the factory methods; each successful call replaces the reference, so the
	 * newest object is the one that gets driven.
	 */
	protected static TencentLivePlayer mTencentLivePlayer;
	protected static TencentLivePusher mTencentLivePusher;
	private Context mContext;
	/**
	 * Created on the first get() and kept for the life of the process.
	 */
	private static SpotTencentLiveEngine liveEngine;

	private SpotTencentLiveEngine(Context context){
		this.mContext = context;
	}

	public static SpotTencentLiveEngine get(Context context){
		if(liveEngine == null){
			// Stores the application context so the singleton does not hold on to the caller's
			// Activity.
			liveEngine = new SpotTencentLiveEngine(context.getApplicationContext());
		}
		return liveEngine;
	}

	/**
	 * Finds the (Context, boolean) constructor and invokes it. On any failure, such as a missing
	 * class or constructor or a constructor that throws, the exception is printed and the previous
	 * player is returned unchanged, which is null if none was ever built.
	 */
	public static TencentLivePlayer getTencentLivePlayer(Context mContext, boolean isLivePlay) {
		try {
			Class<?> cls = Class.forName("com.zenbefen.android.factory.comptencentplayer.TencentLivePlayerImpl");

			Class<?>[] paramTypes = { Context.class,boolean.class };
			// isLivePlay is boxed to Boolean here; reflection unboxes it to match boolean.class.
			Object[] params = { mContext,isLivePlay};
			Constructor<?> con = cls.getConstructor(paramTypes);

			Object obj = con.newInstance(params);
			if (obj != null) {
				mTencentLivePlayer = (TencentLivePlayer) obj;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return mTencentLivePlayer;
	}
	/**
	 * Same reflection path as the player, with landscape as the boolean argument; on failure the
	 * previously stored pusher, possibly null, is returned.
	 */
	public static TencentLivePusher getTencentLivePusher(Context mContext, boolean landscape) {
		try {
			Class<?> cls = Class.forName("com.zenbefen.android.factory.comptencentplayer.TencentLivePusherImpl");

			Class<?>[] paramTypes = { Context.class,boolean.class };
			Object[] params = { mContext,landscape};
			Constructor<?> con = cls.getConstructor(paramTypes);

			Object obj = con.newInstance(params);
			if (obj != null) {
				mTencentLivePusher = (TencentLivePusher) obj;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return mTencentLivePusher;
	}



	/************************直播推流************************/

	public void resumeLive() {
		// Does the same as resume().
		if(mTencentLivePlayer!=null) mTencentLivePlayer.onResumePlay();
	}

	public void exitLive() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStopPlay();
	}
	public void switchCamera() {
		if(mTencentLivePusher != null) mTencentLivePusher.switchCamera();
	}

	public void beautyFilter(int mBeautyStyle,int mBeautyLevel,int mWhiteningLevel,int mRuddyLevel) {
		if(mTencentLivePusher != null) mTencentLivePusher.beautyFilter(mBeautyStyle,mBeautyLevel,mWhiteningLevel,mRuddyLevel);
	}

	public View getPreviewView() {
		// Returns null when no pusher exists, so callers must check before adding it to a layout.
		return mTencentLivePusher != null ? mTencentLivePusher.getPreviewView() : null;
	}
	public boolean isFrontCamera() {
		return mTencentLivePusher != null ? mTencentLivePusher.isFrontCamera() : false;
	}

	public void switchFlash() {
		if(mTencentLivePusher != null) mTencentLivePusher.switchFlash();
	}

	public void setMute(boolean isMute) {
		if(mTencentLivePusher != null) mTencentLivePusher.setMute(isMute);
	}
	public void setMirror(boolean isMirror) {
		if(mTencentLivePusher != null) mTencentLivePusher.setMirror(isMirror);
	}

	public void didEnterBackground() {
		// Paired with didEnterForeground, which resumes pushing.
		if(mTencentLivePusher != null) mTencentLivePusher.onPausePush();
	}

	public void didEnterForeground() {
		if(mTencentLivePusher != null)mTencentLivePusher.onResumePush();
	}

	public void setHomeOrientation(int homeOrientation) {
		if(mTencentLivePusher != null) mTencentLivePusher.setHomeOrientation(homeOrientation);
	}

	/************************播放器监听************************/

	public View getPlayerView() {
		// Returns null when no player has been built.
		return mTencentLivePlayer != null ? mTencentLivePlayer.getPlayerView() : null;
	}
	public void setLivePlayListener(TencentLivePlayListener playListener) {
		if(mTencentLivePlayer != null) mTencentLivePlayer.setLivePlayListener(playListener);
	}

	/**
	 * 播放Stream
	 * @param livePlaySream    播放流
	 */
	public void playUrlForHost(String livePlaySream, TencentLiveCallback callback) {
		// Like play(), this does nothing until getTencentLivePlayer has built a player.
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStartPlay(livePlaySream, callback);
	}

	public void playtype(int type) {
		// The type value is passed through unchanged; its meaning is defined by the player
		// implementation.
		if(mTencentLivePlayer != null) mTencentLivePlayer.setPlayType(type);
	}

	public void tryPaly() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.tryPaly();
	}
	public void setRenderMode(boolean isfillscreen) {
		if(mTencentLivePlayer != null) mTencentLivePlayer.setRenderMode(isfillscreen);
	}
	public void setRenderRotation(int renderRotation) {
		if(mTencentLivePlayer != null) mTencentLivePlayer.setRenderRotation(renderRotation);
	}

	public void play(String playUrl,  TencentLiveCallback mCallback) {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStartPlay(playUrl,mCallback);
	}
	public void resume() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onResumePlay();
	}
	public void seekTo(int position) {
		if(mTencentLivePlayer != null) mTencentLivePlayer.seekTo(position);
	}
	public boolean isPlaying() {
		return mTencentLivePlayer!=null ? mTencentLivePlayer.isPlaying() : false;
	}
	public void livePause() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onPausePlay();
	}
	/**
	 * Identical to livePause; likewise liveEnd, vodEnd, vodStop and exitLive all call onStopPlay.
	 */
	public void vodPause() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onPausePlay();
	}
	public void liveEnd() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStopPlay();
	}
	public void vodEnd() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStopPlay();
	}

	public void release() {
		// Only the player is released, and the field is not cleared, so later calls still go to
		// the same player object.
		if(mTencentLivePlayer != null) mTencentLivePlayer.releasePlay();
	}

	public void vodStop() {
		if(mTencentLivePlayer != null) mTencentLivePlayer.onStopPlay();
	}
}

/*
 * Each LocationUtil.getLocation call fires exactly one of these.
 */
package com.zenbefen.android.library.baidumap.bean;

import com.baidu.location.BDLocation;

/**
 * Answer of LocationUtil.getLocation.
 */
public interface CurrentLocationListener {
    void onReceiveLocationSuccess(BDLocation location);

    /**
     * Fired when no enabled provider has a last-known fix.
     */
    void onReceiveLocationFail();
}

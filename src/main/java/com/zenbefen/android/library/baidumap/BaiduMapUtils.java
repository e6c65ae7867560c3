package com.zenbefen.android.library.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

/**
 * Map helper for a full-screen MapView.
 */
public class BaiduMapUtils {
    private BaiduMap baiduMap;

    public BaiduMapUtils(MapView mapView) {
        baiduMap = mapView.getMap();
    }

    /**
     * Turns the live-traffic layer on or off.
     */
    public void openNowMap(boolean open) {
        baiduMap.setTrafficEnabled(open);
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }
}

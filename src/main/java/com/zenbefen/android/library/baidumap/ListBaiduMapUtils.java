package com.zenbefen.android.library.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Map helper for a TextureMapView, the map view that can sit in a scrolling list.
 */
public class ListBaiduMapUtils {
    private BaiduMap baiduMap;

    public ListBaiduMapUtils(TextureMapView mapView) {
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

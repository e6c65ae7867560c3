package com.zenbefen.android.library.baidumap;

import com.baidu.mapapi.map.TextureMapView;

/**
 * Map helper for a TextureMapView, the map view that can sit in a scrolling list.
 */
public class ListBaiduMapUtils extends BaiduMapUtils {

    public ListBaiduMapUtils(TextureMapView mapView) {
        super(mapView);
    }
}

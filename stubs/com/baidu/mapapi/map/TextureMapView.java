// Stand-in for the Baidu map SDK's TextureMapView (the map view for scrolling lists): the same
// plain placeholder as the MapView stand-in.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

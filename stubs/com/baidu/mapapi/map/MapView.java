// Stand-in for the Baidu map SDK's MapView: the map renderer can't run here, so this is a plain
// placeholder box whose one child shows what the map was told (layers, centre, zoom, my location).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView placeholder;
    private String lifecycle = "created";

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDE8D8);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFF333333);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        lifecycle = "resumed";
        refresh();
    }

    public void onPause() {
        lifecycle = "paused";
        refresh();
    }

    public void onDestroy() {
        lifecycle = "destroyed";
        refresh();
    }

    /** Shows the map's current state in the placeholder. */
    void refresh() {
        placeholder.setText("Map (" + lifecycle + ")\n" + map.describe());
    }
}

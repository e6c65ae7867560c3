/*
 * Binds a chat row holding an embedded Baidu map that centers on the stored location, and opens
 * the road detail page when the row is tapped. The map helper is built on the first setData only,
 * the map view is resumed once, and destory releases it. A touch listener keeps the enclosing
 * scroller from taking drags, so the map can be panned.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.library.baidumap.ListBaiduMapUtils;

/**
 * 地图
 */
public class ModVoiceAssistant1MapViewHolder extends ModVoiceAssistant1BaseViewHolder {

    private ListBaiduMapUtils baiduMapUtils;
    private TextureMapView mMapView;

    public ModVoiceAssistant1MapViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        mMapView = (TextureMapView) itemView.findViewById(R.id.msg_mapview);

        // sign is read at tap time, so the value from the latest setParams is used.
        itemView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Go2Util.startDetailActivity(mContext, sign, "ModVoiceAssistantStyle1RoadDetail", null, null);
            }
        });
    }

    @Override
    public void setData(VoiceAssistantMessageBean info, int position) {
        super.setData(info, position);

        // Runs once per holder; later binds reuse the configured map. Variable.LAT and LNG are
        // parsed only when both are non-empty, and a non-numeric value makes parseDouble throw.
        if (baiduMapUtils == null) {
            baiduMapUtils = new ListBaiduMapUtils(mMapView);

            baiduMapUtils.openNowMap(true);

            baiduMapUtils.getBaiduMap().setMyLocationEnabled(true);
            if (!TextUtils.isEmpty(Variable.LAT) && !TextUtils.isEmpty(Variable.LNG)) {
                goToMyLocation(Double.parseDouble(Variable.LAT), Double.parseDouble(Variable.LNG), 0);
            }
        }

        // The activated flag marks that onResume already ran, so rebinding does not resume the map
        // again.
        if (!mMapView.isActivated()) {
            mMapView.onResume();
            mMapView.setActivated(true);
        }

        View v = mMapView.getChildAt(0);
        // Every action except ACTION_UP asks the parent not to intercept, so drags pan the map
        // instead of scrolling the list. Returning false leaves the event to the map.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mMapView.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    mMapView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    private void goToMyLocation(double latitude, double longitude, float accuracy) {
        // Fixed zoom of 16; the marker uses accuracy 0 from the caller and a fixed direction of
        // 100.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(accuracy)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(latitude).longitude(longitude).build();
        mMapView.getMap().setMyLocationData(data);
        mMapView.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        mMapView.getMap().animateMapStatus(u);

    }

    @Override
    public void destory() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

}

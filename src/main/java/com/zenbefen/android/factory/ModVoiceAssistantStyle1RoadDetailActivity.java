/*
 * Shows a Baidu map centred on the device's position, using a custom marker on the location layer.
 * onCreate turns on the layer and its marker setup. It then either jumps straight to the cached
 * coordinates in Variable.LAT/LNG or, when either is empty, calls location() to ask for permission
 * and a fresh fix. Every path ends in goToMyLocation, which feeds the point into the layer and
 * animates the camera to it. The my-location button reruns location(), and the map view follows
 * the activity's pause, resume and destroy calls.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.library.baidumap.BaiduMapUtils;
import com.zenbefen.android.library.baidumap.bean.CurrentLocationListener;
import com.zenbefen.android.library.baidumap.util.LocationUtil;
import com.zenbefen.android.util.ResourceUtils;
import com.zenbefen.android.util.rom.PermissionUtil;

/**
 * 当前路况
 *
 */
public class ModVoiceAssistantStyle1RoadDetailActivity extends BaseSimpleActivity {
    private MapView mMapView;
    private ImageView myLocation;
    private BaiduMapUtils baiduMapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(ResourceUtils.getString(R.string.now_road));
        setContentView(R.layout.robot1_road_detail);
        mMapView = (MapView) findViewById(R.id.mapview);
        myLocation = (ImageView) findViewById(R.id.my_location);

        // The layer must be enabled before goToMyLocation sets location data, or that data has no
        // effect.
        baiduMapUtils = new BaiduMapUtils(mMapView);
        baiduMapUtils.openNowMap(true);
        //位置图层开启
        baiduMapUtils.getBaiduMap().setMyLocationEnabled(true);
        // 通过LocationMode，可以设置定位模式，即罗盘模式、跟随模式或普通模式
        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        // 自定义人的头像
        BitmapDescriptor myMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        // 图层配置
        MyLocationConfiguration configuration = new MyLocationConfiguration(mode, true, myMarker);
        // 图层显示模式和自定人传入百度地图
        mMapView.getMap().setMyLocationConfigeration(configuration);
        // Both cached strings must be non-empty and numeric, since parseDouble throws on any other
        // text. Radius 0 draws no accuracy circle.
        if (!TextUtils.isEmpty(Variable.LAT) && !TextUtils.isEmpty(Variable.LNG)) {
            goToMyLocation(Double.parseDouble(Variable.LAT), Double.parseDouble(Variable.LNG), 0);
        } else {
            location();
        }
        setListener();
    }

    /**
     * 移动到Location
     */
    private void goToMyLocation(double lat, double lng, float radius) {
        // The zoom level is fixed at 16 whichever path supplies the point, and the camera move is
        // applied last, after the layer data.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16);

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(radius)
                .direction(100)
                .latitude(lat)
                .longitude(lng)
                .build();
        // 设置定位数据,只有先允许定位图层后设置数据才会生效
        mMapView.getMap().setMyLocationData(locData);
        // Builds and reapplies the same NORMAL configuration and marker on every call, so that the
        // layer redraws with the new data.
        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        MyLocationConfiguration configuration = new MyLocationConfiguration(mode, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_geo));
        //更新图层位置数据，刷新图层。
        mMapView.getMap().setMyLocationConfigeration(configuration);

        mMapView.getMap().animateMapStatus(u);
    }

    private void location() {
        // Request code 8 tags this permission request. Granted leads to a live fix; denied takes
        // the cached-coordinate fallback.
        requestPermission(8, PermissionUtil.getLocationPermission(), new PermissionUtil.IPermissionCallBack() {
            @Override
            public void permissionsGranted() {
                LocationUtil.getLocation(mContext, new CurrentLocationListener() {
                    @Override
                    public void onReceiveLocationSuccess(BDLocation location) {
                        // A real fix passes its own accuracy radius, so the circle reflects how
                        // precise that fix is.
                        goToMyLocation(location.getLatitude(), location.getLongitude(), location.getRadius());

                    }

                    @Override
                    public void onReceiveLocationFail() {
                        // With no fix, falls back to the cached coordinates and a fixed 40
                        // accuracy radius. A toast appears only when no cached coordinates exist
                        // either.
                        if (!TextUtils.isEmpty(Variable.LAT) && !TextUtils.isEmpty(Variable.LNG)) {
                            goToMyLocation(Double.parseDouble(Variable.LAT), Double.parseDouble(Variable.LNG), 40);
                        } else {
                            showToast(getString(R.string.lcation_error));
                        }
                    }
                });

            }

            @Override
            public void permissionsDenied() {
                // Denial takes the same fallback as a failed fix: cached coordinates with radius
                // 40, otherwise the error toast.
                if (!TextUtils.isEmpty(Variable.LAT) && !TextUtils.isEmpty(Variable.LNG)) {
                    goToMyLocation(Double.parseDouble(Variable.LAT), Double.parseDouble(Variable.LNG), 40);
                } else {
                    showToast(getString(R.string.lcation_error));
                }
            }
        });
    }

    private void setListener() {
        // Each tap asks for permission and a fix again, so a user who once denied permission gets
        // another prompt.
        myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                location();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's lifecycle forwarded to it so it stops and restarts
        // rendering along with the screen.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources once the activity is torn down.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


}

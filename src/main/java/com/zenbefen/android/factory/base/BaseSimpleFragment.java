package com.zenbefen.android.factory.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.util.rom.PermissionUtil;

import java.util.Map;

/**
 * Base of a module's screen. The module is named by the "sign" argument; without one it is the
 * app's home module (attrs/homeSign of the configuration). The view is actionBar plus the
 * content from getContentView, below the bar or under it (isBelowActionBar).
 */
public abstract class BaseSimpleFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;
    protected View mContentView;
    protected HogeActionBar actionBar;
    protected String sign;
    protected Map<String, String> module_data;
    /** The module's api urls, keyed by name (e.g. "robot_weather"). */
    protected Map<String, String> api_data;
    /** Status-bar view coloured by SystemBarTintUtil; none by default. */
    protected View layout_4;
    /** Status bar colour from SystemBarTintUtil. */
    protected int tintManager;
    private SparseArray<PermissionUtil.IPermissionCallBack> permissionCallBacks = new SparseArray<>();

    protected abstract void initActionBar();

    protected abstract boolean isBelowActionBar();

    protected abstract View getContentView(LayoutInflater inflater);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sign = getArguments() == null ? null : getArguments().getString("sign");
        if (sign == null) {
            sign = ConfigureUtils.config_map.get("attrs/homeSign");
        }
        module_data = ConfigureUtils.getModuleData(sign);
        api_data = ConfigureUtils.getModuleApi(sign);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(mContext);
        actionBar = new HogeActionBar(mContext);
        actionBar.setId(View.generateViewId());
        View content = getContentView(inflater);
        initActionBar();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (isBelowActionBar()) {
            params.addRule(RelativeLayout.BELOW, actionBar.getId());
        }
        root.addView(content, params);
        root.addView(actionBar, -1, Util.toDip(44));
        return root;
    }

    /**
     * Calls back at once when every permission is held, else asks for them and answers from
     * onRequestPermissionsResult.
     */
    public void requestPermission(int requestCode, String[] perms, PermissionUtil.IPermissionCallBack callBack) {
        if (PermissionUtil.hasPermissions(mContext, perms)) {
            callBack.permissionsGranted();
        } else {
            permissionCallBacks.put(requestCode, callBack);
            requestPermissions(perms, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.IPermissionCallBack callBack = permissionCallBacks.get(requestCode);
        if (callBack != null) {
            permissionCallBacks.remove(requestCode);
            PermissionUtil.answer(grantResults, callBack);
        }
    }

    /**
     * Closes the screen.
     */
    public void goBack() {
        mActivity.finish();
    }

    public void left2Right() {
    }

    public void right2Left() {
    }
}

/*
 * Gives each screen a shared setup. onCreate stores the context, the intent extras and a new
 * HogeActionBar, and setContentView then puts that bar above the screen's layout in a vertical
 * LinearLayout. Permission callbacks are kept in a SparseArray by request code, so the result can
 * reach the caller that asked. onCreate must run before setContentView, because the bar is made
 * there.
 */
package com.zenbefen.android.factory.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.util.rom.PermissionUtil;

/**
 * Base screen: keeps the intent's extras in bundle and shows actionBar above the layout given
 * to setContentView(int).
 */
public class BaseSimpleActivity extends FragmentActivity {
    protected Bundle bundle;
    protected Context mContext;
    protected HogeActionBar actionBar;
    private SparseArray<PermissionUtil.IPermissionCallBack> permissionCallBacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getExtras returns null when the intent carries no extras, so bundle may be null.
        bundle = getIntent().getExtras();
        actionBar = new HogeActionBar(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(actionBar, LinearLayout.LayoutParams.MATCH_PARENT, Util.toDip(44));
        // Passing root with attachToRoot false lets the inflater read the layout's own size
        // attributes without attaching it; the next line adds it with its own params.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 gives the content all the height left under the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * Calls back at once when every permission is held, else asks for them and answers from
     * onRequestPermissionsResult.
     */
    public void requestPermission(int requestCode, String[] perms, PermissionUtil.IPermissionCallBack callBack) {
        if (PermissionUtil.hasPermissions(this, perms)) {
            callBack.permissionsGranted();
        } else {
            // A second request with the same code replaces the stored callback, so only the latest
            // one is answered.
            permissionCallBacks.put(requestCode, callBack);
            ActivityCompat.requestPermissions(this, perms, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.IPermissionCallBack callBack = permissionCallBacks.get(requestCode);
        if (callBack != null) {
            // The callback is removed before it is answered, so a repeated result for the same
            // code is ignored.
            permissionCallBacks.remove(requestCode);
            PermissionUtil.answer(grantResults, callBack);
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}

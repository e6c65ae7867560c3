package com.zenbefen.android.factory.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aispeech.dui.dds.update.DDSUpdateListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.util.LogUtil;

/**
 * Shows a dialog while the voice resources are updated and the screen is showing; closes it when
 * the update ends. The updater may call back on any thread, so its answers go to the main thread.
 */
public class VoiceUpdateDialogUtil {
    private static final String TAG = "VoiceUpdateDialogUtil";

    private Context mContext;
    private AlertDialog mDialog;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // Created while the screen shows (the fragment makes it in onResume, after onStart has passed).
    private boolean isActivityShowing = true, isUpdating;

    private DDSUpdateListener mUpdateListener = new DDSUpdateListener() {
        @Override
        public void onUpdateFound(String detail) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    isUpdating = true;
                    showDialog();
                }
            });
        }

        @Override
        public void onUpdateFinish() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    isUpdating = false;
                    dismissDialog();
                }
            });
        }

        @Override
        public void onNoUpdate() {
            LogUtil.d(TAG, "voice resources are up to date");
        }
    };

    public VoiceUpdateDialogUtil(Context context) {
        mContext = context;
    }

    public DDSUpdateListener getDdsUpdateListener() {
        return mUpdateListener;
    }

    /**
     * Coming back to the screen shows the dialog again while an update still runs.
     */
    public void setActivityShowing(boolean showing) {
        isActivityShowing = showing;
        showDialog();
    }

    private void showDialog() {
        if (isActivityShowing && isUpdating) {
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(mContext)
                        .setMessage(R.string.dds_updating)
                        .setCancelable(false)
                        .create();
            }
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

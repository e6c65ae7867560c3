/*
 * Receives WeChat SDK results. onCreate builds and registers the API with the app id and hands the
 * launching intent to handleIntent, which calls back onResp; onNewIntent does the same for later
 * intents. onResp turns the error code into a message and posts a login event for a successful
 * auth response or a share event for other successes. It shows the message only when one applies,
 * then closes the activity.
 */
package com.zenbefen.android.siping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.library.bean.EventBean;
import com.zenbefen.android.siping.R;
import com.zenbefen.android.util.CustomToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Set only by a successful non-auth response and cleared at the end of each onResp, so it
     * suppresses that one toast.
     */
    private boolean isSend;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, Variable.WEIXIN_APP_ID, false);
        this.api.registerApp(Variable.WEIXIN_APP_ID);
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result = 0;
        // Any other code, ERR_COMM and ERR_SENT_FAILED among them, shows the unknown-error message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
            default:
                result = R.string.errcode_unknown;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    // A null or empty code posts nothing, and the break leaves result at 0, so an
                    // auth success shows no toast either way.
                    if (!TextUtils.isEmpty(resp.code)) {
                        LoginUtil.getInstance(this).post(new EventBean("weixin", "weixin_entry_action", resp.code));
                    }
                    break;
                }
                // Setting this makes the check below skip the success message, so a successful
                // share shows no toast.
                this.isSend = true;
                EventUtil.getInstance().post(new EventBean("weixin", "weixin_share_action", baseResp.errCode));
                result = R.string.errcode_success;
                break;
        }
        if (result != 0 && !this.isSend) {
            CustomToast.showToast(this, result, Toast.LENGTH_SHORT);
        }
        // Cleared before finishing, so a later response arriving through onNewIntent starts
        // without suppression.
        this.isSend = false;
        finish();
    }
}

package com.zenbefen.android.factory.login;

import android.content.Context;

import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.library.bean.EventBean;

/**
 * Login helper: hands the answers of the sign-in services (the WeChat auth code) to the login
 * screens over the app's event bus.
 */
public class LoginUtil {
    private static LoginUtil instance;

    public static synchronized LoginUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LoginUtil();
        }
        return instance;
    }

    public void post(EventBean bean) {
        EventUtil.getInstance().post(bean);
    }
}

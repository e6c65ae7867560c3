package com.zenbefen.android.factory.interfaces;

import com.zenbefen.android.factory.util.navigator.bean.NavBean;

/**
 * Answer of NavigatorUtil.getNavigatorData: the parsed column list and the raw answer, or an error.
 */
public interface NavigatorListener {
    void success(NavBean mNavBean, String response);

    void error();
}

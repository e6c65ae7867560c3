package com.zenbefen.android.library;

import com.zenbefen.android.library.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventBeans on the default EventBus; receivers subscribe to EventBean there.
 */
public class EventUtil {
    private static final EventUtil instance = new EventUtil();

    public static EventUtil getInstance() {
        return instance;
    }

    public void post(String sign, String action, Object object) {
        post(new EventBean(sign, action, object));
    }

    public void post(EventBean bean) {
        EventBus.getDefault().post(bean);
    }
}

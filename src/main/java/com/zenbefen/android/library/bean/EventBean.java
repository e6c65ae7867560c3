package com.zenbefen.android.library.bean;

/**
 * An event of the app's bus: sign names the sender (a module sign or a class), action what
 * happened, object what goes with it.
 */
public class EventBean {
    public String sign;
    public String action;
    public Object object;

    public EventBean(String sign, String action, Object object) {
        this.sign = sign;
        this.action = action;
        this.object = object;
    }
}

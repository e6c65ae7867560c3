package com.zenbefen.android.factory.bean;

/**
 * A news item of a special's list.
 */
public class NewsBean extends BaseBean {

    private static final long serialVersionUID = 1L;
}

package com.zenbefen.android.factory.bean;

/**
 * The index picture of a news item.
 */
public class IndexPicBean extends BaseBean {

    private static final long serialVersionUID = 1L;
}

package com.zenbefen.android.factory.bean;

/**
 * A navigator column: its link ("mxuinner://..." for an inner column, else an outside link).
 */
public class TagBean {
    private String linkUrl;

    public TagBean(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

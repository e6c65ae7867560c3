package com.zenbefen.android.factory.bean;

/**
 * One tag of a column bar: its title and what it stands for (a TagBean for a navigator column).
 */
public class TabData {
    private String title;
    private Object tag;

    public TabData(String title, Object tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }
}

package com.zenbefen.android.factory.util.navigator.bean;

import com.zenbefen.android.factory.bean.TabData;

import java.util.ArrayList;

/**
 * A navigator answer: the columns in bar order, each a TabData holding a TagBean.
 */
public class NavBean {
    private ArrayList<TabData> tagsList;

    public NavBean(ArrayList<TabData> tagsList) {
        this.tagsList = tagsList;
    }

    public ArrayList<TabData> getTagsList() {
        return tagsList;
    }
}

/*
 * Holds one chat item. type picks its view, and the other fields are filled as that type needs. A
 * list card keeps its rows in messageList, which starts empty and grows only through
 * addMessageBean. getMessageList hands out that same list, so changes made through it show in the
 * bean. list and bean stay null until set.
 */
package com.zenbefen.android.factory.bean;

import java.util.ArrayList;

/**
 * One chat item. type selects the view: 0 assistant text, 1 user text, 2 content card, 3 list
 * card, 4/5 web, 6 columns, 8 news, 9 vod, 10 road, 11 weather, 12 audio, 100 footer.
 */
public class VoiceAssistantMessageBean {
    /**
     * type is 0 until it is set, which selects the assistant text view.
     */
    private int type;
    private String text;
    private String title;
    private String subTitle;
    private String imgUrl;
    private String url;
    private int currentPage;
    private ArrayList<RobotStyle1Bean> list;
    private RobotStyle1Bean bean;
    /** Rows of a list card (type 3). */
    private ArrayList<VoiceAssistantMessageBean> messageList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ArrayList<RobotStyle1Bean> getList() {
        return list;
    }

    public void setList(ArrayList<RobotStyle1Bean> list) {
        this.list = list;
    }

    public RobotStyle1Bean getBean() {
        return bean;
    }

    public void setBean(RobotStyle1Bean bean) {
        this.bean = bean;
    }

    public ArrayList<VoiceAssistantMessageBean> getMessageList() {
        // Returns the live list, not a copy. Voice1WidgetListViewHolder walks it to build its
        // rows.
        return messageList;
    }

    public void addMessageBean(VoiceAssistantMessageBean item) {
        // Rows are added in order and duplicates are kept, so the card shows them in the order
        // they were added.
        messageList.add(item);
    }
}

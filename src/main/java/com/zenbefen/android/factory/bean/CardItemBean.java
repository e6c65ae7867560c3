/*
 * Carries the data for one content card: ids, module and source details, display text, placement
 * flags, settings for the "more" and "change" controls, tag and author details, and a picture plus
 * a list of child pictures. These sit on top of what CustomAdBean holds, and each is exposed
 * through a plain getter and setter with no validation or conversion, so values come back exactly
 * as set. Most values are Strings, including number-like fields such as comment_num and
 * display_num and yes/no settings such as showMore. Only isRead, isLastItem, isFirstSlider and
 * isFirstItem are booleans, and all of them start false.
 */
package com.zenbefen.android.factory.bean;

import java.util.List;

/**
 * As a subclass, a card can be passed wherever a CustomAdBean is accepted.
 */
public class CardItemBean extends CustomAdBean {

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    /**
     * isRead starts false on every new card, and in this class only setRead changes it.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getCard_mark() {
        return card_mark;
    }

    public void setCard_mark(String card_mark) {
        this.card_mark = card_mark;
    }

    public String getCard_mark_color() {
        return card_mark_color;
    }

    public void setCard_mark_color(String card_mark_color) {
        this.card_mark_color = card_mark_color;
    }

    public String getCssid() {
        return cssid;
    }

    public void setCssid(String cssid) {
        this.cssid = cssid;
    }

    /**
     * indexpic is a single CardPicBean, while childs_data holds a list of the same type.
     */
    public CardPicBean getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(CardPicBean indexpic) {
        this.indexpic = indexpic;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the card; the
     * result is null until a list is set.
     */
    public List<CardPicBean> getChilds_data() {
        return childs_data;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setChilds_data(List<CardPicBean> childs_data) {
        this.childs_data = childs_data;
    }

    /**
     * None of the boolean position flags is computed here. Whatever code builds the card list has
     * to set isLastItem, isFirstItem and isFirstSlider, or they stay false.
     */
    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }

    public String getIs_title() {
        return is_title;
    }

    public void setIs_title(String is_title) {
        this.is_title = is_title;
    }

    public String getIs_front_title() {
        return is_front_title;
    }

    public void setIs_front_title(String is_front_title) {
        this.is_front_title = is_front_title;
    }

    public String getFront_color() {
        return front_color;
    }

    public void setFront_color(String front_color) {
        this.front_color = front_color;
    }

    public String getDingbian_outer_show() {
        return dingbian_outer_show;
    }

    public void setDingbian_outer_show(String dingbian_outer_show) {
        this.dingbian_outer_show = dingbian_outer_show;
    }

    public String getDingbian_inner_show() {
        return dingbian_inner_show;
    }

    public void setDingbian_inner_show(String dingbian_inner_show) {
        this.dingbian_inner_show = dingbian_inner_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public boolean isFirstSlider() {
        return isFirstSlider;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without this.
     */
    public void setFirstSlider(boolean firstSlider) {
        isFirstSlider = firstSlider;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    /**
     * showChange and showMore are Strings, so deciding whether a control is shown means comparing
     * text in the calling code.
     */
    public String getShowChange() {
        return showChange;
    }

    public void setShowChange(String showChange) {
        this.showChange = showChange;
    }

    public String getShowMore() {
        return showMore;
    }

    public void setShowMore(String showMore) {
        this.showMore = showMore;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getChange_type() {
        return change_type;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public String getDisplay_num() {
        return display_num;
    }

    public void setDisplay_num(String display_num) {
        this.display_num = display_num;
    }

    public String getSubscribe_logo() {
        return subscribe_logo;
    }

    public void setSubscribe_logo(String subscribe_logo) {
        this.subscribe_logo = subscribe_logo;
    }

    public String getSubscribe_name() {
        return subscribe_name;
    }

    public void setSubscribe_name(String subscribe_name) {
        this.subscribe_name = subscribe_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getTitle_icon() {
        return title_icon;
    }

    public void setTitle_icon(String title_icon) {
        this.title_icon = title_icon;
    }

    private String is_top;
    /**
     * cardId is kept separate from content_id, so the two ids can differ for the same card.
     */
    private String cardId;//自定义的id
    private String module_id;//模块id
    private String module_name;//模块名称
    private String create_time;
    private String content_id;
    private String title;
    private String brief;
    private String outlink;//外链
    private String source_from;//来源
    private boolean isRead = false;
    private String material;
    private String card_mark;
    private String card_mark_color;
    private String cssid;//css前缀

    private CardPicBean indexpic;
    private List<CardPicBean> childs_data;
    private boolean isLastItem;

    private String is_title;
    private String is_front_title;
    private String front_color;
    private String dingbian_outer_show;
    private String dingbian_inner_show;
    private String more_link;
    private boolean isFirstSlider;
    private boolean isFirstItem;
    private String moreText;//查看更多
    private String showChange;//是否显示换一换
    private String showMore;//是否显示查看更多

    private String fid;
    private String comment_num;
    private String praise_num;
    private String tag;
    private String tag_color;
    /**
     * Both settings for the change control are Strings, so a caller that needs display_num as a
     * count has to parse it and handle text that is not a number.
     */
    private String change_type;//换一换类型
    private String display_num;//换一换显示的数量

    private String subscribe_logo;//作者logo
    private String subscribe_name;//作者名称

    private String duration;
    private String live_status;

    private String title_icon;

}

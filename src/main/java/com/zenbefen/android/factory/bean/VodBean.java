/*
 * Holds a vod channel, column or program as plain fields, each with a getter and a setter and no
 * checks. Every field is a String and stays null until set.
 */
package com.zenbefen.android.factory.bean;

/**
 * A channel, column or program of the video-on-demand module; times are in seconds.
 */
public class VodBean {
    private String id;
    private String name;
    private String title;
    private String indexpic;
    /**
     * Both times are seconds held as text. Parse them to a long and multiply by 1000 for a
     * millisecond clock, so "60" becomes 60000 ms.
     */
    private String content_update_time;
    private String publish_time_stamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(String indexpic) {
        this.indexpic = indexpic;
    }

    public String getContent_update_time() {
        return content_update_time;
    }

    public void setContent_update_time(String content_update_time) {
        this.content_update_time = content_update_time;
    }

    public String getPublish_time_stamp() {
        return publish_time_stamp;
    }

    public void setPublish_time_stamp(String publish_time_stamp) {
        this.publish_time_stamp = publish_time_stamp;
    }
}

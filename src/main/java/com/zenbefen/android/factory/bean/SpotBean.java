/*
 * Holds one spot of the user's list as plain fields, each with a getter and a setter and no
 * checks. Every field is a String except time_status, an int that is 0 until set. start_time and
 * end_time must therefore be parsed before any time arithmetic, and the flag fields must be
 * compared as text.
 */
package com.zenbefen.android.factory.bean;

/**
 * A spot (live event) of the user's list: status is the review state ("0" waiting, "1" passed,
 * "2" refused), time_status 1 live now and 2 ended, start_time and end_time in seconds.
 */
public class SpotBean {
    private String id;
    private String title;
    /**
     * status is text, so a test for "1" must use equals, not ==.
     */
    private String status;
    /**
     * An unset value is 0, which is neither 1 nor 2, so such a spot reads as neither live nor
     * ended.
     */
    private int time_status;
    private String is_device;
    private String indexPic;
    /**
     * Seconds, not milliseconds: parse the text to a long and multiply by 1000 for java.util.Date,
     * so "1500000000" becomes 1500000000000 ms.
     */
    private String start_time;
    private String end_time;
    private String style;
    private String is_comment;
    private String is_reward;
    private String outlink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTime_status() {
        return time_status;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }

    public String getIs_device() {
        return is_device;
    }

    public void setIs_device(String is_device) {
        this.is_device = is_device;
    }

    public String getIndexPic() {
        return indexPic;
    }

    public void setIndexPic(String indexPic) {
        this.indexPic = indexPic;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }
}

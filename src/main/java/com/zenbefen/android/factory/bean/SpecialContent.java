/*
 * Holds one special-page entry as plain fields, each with a getter and a setter. Nothing is
 * checked or derived, so every String field is null and list_num is 0 until set.
 */
package com.zenbefen.android.factory.bean;

/**
 * An entry of a special (topic) page: a column header (cssid "special_header") or an item row.
 */
public class SpecialContent {
    /**
     * Because cssid is a String, compare it with equals, not ==.
     */
    private String cssid;
    private String module_id;
    private String column_name;
    private String columnId;
    /**
     * column_num is held as text while list_num is an int, so only list_num can be used as a
     * number without parsing.
     */
    private String column_num;
    private int list_num;
    private String title;
    private String picture;

    public String getCssid() {
        return cssid;
    }

    public void setCssid(String cssid) {
        this.cssid = cssid;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumn_num() {
        return column_num;
    }

    public void setColumn_num(String column_num) {
        this.column_num = column_num;
    }

    public int getList_num() {
        return list_num;
    }

    public void setList_num(int list_num) {
        this.list_num = list_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}

/*
 * Holds one card's data for a robot view, covering a broadcast entry (name, program, start time,
 * logo) and weather (temperature, cloud text and icon, wind, place, range, air quality, image
 * size). It implements Parcelable so it can be put into an Intent or Bundle. writeToParcel and the
 * Parcel constructor move the same 23 fields in the same order, and CREATOR lets the platform
 * rebuild instances through that constructor. A field added to the class must be added to both
 * methods at the same position, or later reads shift onto the wrong values.
 */
package com.zenbefen.android.factory.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RobotStyle1Bean implements Parcelable {

    /**
     * logoResId is an int, unlike logo, which is a String; both travel through the parcel.
     */
    private int logoResId;
    private String title;
    private String id;
    private String name;
    private String cus_program;
    private String start_time;
    private String logo;//广播logo
    private String temp;//温度
    private String cloud_text;//天气，阴多云等
    private String cloud_icon;//icon
    private String wind;//风向
    private String address;//哪里天气
    private String wind_sc;//风力
    private String subTitle;
    private String maxTmp;//最高温度
    private String minTmp;//最低温度
    private String module_id;
    private String outlink;
    private String content_fromid;
    private String qulity;//空气质量
    private String tmp_round;//天气范围
    /**
     * The image size fields are ints and read 0 when never set.
     */
    private int cloud_width;//天气图片宽度
    private int cloud_height;//天气图片高度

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

    public String getCus_program() {
        return cus_program;
    }

    public void setCus_program(String cus_program) {
        this.cus_program = cus_program;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getCloud_text() {
        return cloud_text;
    }

    public void setCloud_text(String cloud_text) {
        this.cloud_text = cloud_text;
    }

    public String getCloud_icon() {
        return cloud_icon;
    }

    public void setCloud_icon(String cloud_icon) {
        this.cloud_icon = cloud_icon;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getAddress() {
            return address;
        }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWind_sc() {
        return wind_sc;
    }

    public void setWind_sc(String wind_sc) {
        this.wind_sc = wind_sc;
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

    public String getTmp_round() {
        return tmp_round;
    }

    public void setTmp_round(String tmp_round) {
        this.tmp_round = tmp_round;
    }

    public String getQulity() {
        return qulity;
    }

    public void setQulity(String qulity) {
        this.qulity = qulity;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public String getMaxTmp() {
        return maxTmp;
    }

    public void setMaxTmp(String maxTmp) {
        this.maxTmp = maxTmp;
    }

    public String getMinTmp() {
        return minTmp;
    }

    public void setMinTmp(String minTmp) {
        this.minTmp = minTmp;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public String getContent_fromid() {
        return content_fromid;
    }

    public void setContent_fromid(String content_fromid) {
        this.content_fromid = content_fromid;
    }

    public int getCloud_width() {
        return cloud_width;
    }

    public void setCloud_width(int cloud_width) {
        this.cloud_width = cloud_width;
    }

    public int getCloud_height() {
        return cloud_height;
    }

    public void setCloud_height(int cloud_height) {
        this.cloud_height = cloud_height;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which fits because only Strings
        // and ints are written.
        return 0;
    }

    /**
     * Every field is written, so a round trip gives back the whole bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cus_program);
        dest.writeString(this.start_time);
        dest.writeString(this.logo);
        dest.writeString(this.temp);
        dest.writeString(this.cloud_text);
        dest.writeString(this.cloud_icon);
        dest.writeString(this.wind);
        dest.writeString(this.address);
        dest.writeString(this.wind_sc);
        // logoResId is written twelfth, after wind_sc, and not in declaration order. The
        // constructor reads it at the same point, so the two lists must stay in step.
        dest.writeInt(this.logoResId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.maxTmp);
        dest.writeString(this.minTmp);
        dest.writeString(this.module_id);
        dest.writeString(this.outlink);
        dest.writeString(this.content_fromid);
        dest.writeString(this.qulity);
        dest.writeString(this.tmp_round);
        dest.writeInt(this.cloud_width);
        dest.writeInt(this.cloud_height);
    }

    /**
     * A no-arg constructor for building a bean field by field; the protected Parcel constructor is
     * the one CREATOR uses.
     */
    public RobotStyle1Bean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A Parcel carries no field names, so any
     * mismatch in order puts values into the wrong fields.
     */
    protected RobotStyle1Bean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cus_program = in.readString();
        this.start_time = in.readString();
        this.logo = in.readString();
        this.temp = in.readString();
        this.cloud_text = in.readString();
        this.cloud_icon = in.readString();
        this.wind = in.readString();
        this.address = in.readString();
        this.wind_sc = in.readString();
        this.logoResId = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.maxTmp = in.readString();
        this.minTmp = in.readString();
        this.module_id = in.readString();
        this.outlink = in.readString();
        this.content_fromid = in.readString();
        this.qulity = in.readString();
        this.tmp_round = in.readString();
        this.cloud_width = in.readInt();
        this.cloud_height = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field. The platform calls createFromParcel to
     * unmarshal one bean and newArray to allocate arrays of them.
     */
    public static final Parcelable.Creator<RobotStyle1Bean> CREATOR = new Parcelable.Creator<RobotStyle1Bean>() {
        @Override
        public RobotStyle1Bean createFromParcel(Parcel source) {
            return new RobotStyle1Bean(source);
        }

        @Override
        public RobotStyle1Bean[] newArray(int size) {
            // The new array's elements start as null.
            return new RobotStyle1Bean[size];
        }
    };
}

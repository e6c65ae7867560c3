/*
 * Turns the voice service's JSON replies into RobotStyle1Bean objects: a list of channels, a list
 * of news items, or one weather bean. The two list parsers read a top-level object whose entries
 * are keyed "1", "2", "3" and so on, and they walk those keys by recursion until one is missing.
 * Blank input gives null. If the text does not parse as JSON, the list parsers return an empty
 * list, because the list is created before parsing starts.
 */
package com.zenbefen.android.factory.util;

import android.text.TextUtils;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.util.json.JsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Robot1JsonUtil {

    /**
     * The list is created only after the blank check, so callers must tell null (blank input) from
     * empty (nothing parsed). RobotStylel1Biz treats both as failure.
     */
    public static ArrayList<RobotStyle1Bean> getVodListByDui(String response) {
        ArrayList<RobotStyle1Bean> list = null;
        if (TextUtils.isEmpty(response)) {
            return list;
        }
        list = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(response);
            // Parsing starts at key "1". Entries such as "0" or non-numeric keys are never read.
            parseVodData(1, jsonObj, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @param p 当前条数
     */
    private static void parseVodData(int p, JSONObject jsonObject, ArrayList<RobotStyle1Bean> list) {
        // Stops at the first missing key, or at a value that is not an object. For keys "1", "2"
        // and "4", only the first two are read, because "3" ends the walk. Each entry adds one
        // stack frame.
        JSONObject o = jsonObject.optJSONObject(String.valueOf(p));
        if (o == null) {
            return;
        } else {
            RobotStyle1Bean b = new RobotStyle1Bean();
            b.setId(JsonUtil.parseJsonBykey(o, "id"));
            b.setName(JsonUtil.parseJsonBykey(o, "name"));
            // The current programme and its start time are optional, so the bean keeps its
            // defaults when "cur_program" is absent.
            JSONObject epg = o.optJSONObject("cur_program");
            if (epg != null) {
                b.setCus_program(JsonUtil.parseJsonBykey(epg, "program"));
                b.setStart_time(JsonUtil.parseJsonBykey(epg, "start_time"));
            }
            JSONObject logo = o.optJSONObject("logo");
            if (logo != null) {
                JSONObject rectangle = logo.optJSONObject("rectangle");
                if (rectangle != null) {
                    StringBuilder logoSB = new StringBuilder();
                    // The logo URL is the four parts joined in this order with no separator added.
                    // Host "h", dir "d/", filepath "p/" and filename "f" give "hd/p/f".
                    logoSB.append(JsonUtil.parseJsonBykey(rectangle, "host"))
                            .append(JsonUtil.parseJsonBykey(rectangle, "dir"))
                            .append(JsonUtil.parseJsonBykey(rectangle, "filepath"))
                            .append(JsonUtil.parseJsonBykey(rectangle, "filename"));
                    b.setLogo(logoSB.toString());
                }
            }
            list.add(b);
            // The recursive step goes after the add, so the list keeps key order.
            parseVodData(p + 1, jsonObject, list);
        }
    }

    /**
     * Same contract as getVodListByDui, but each entry maps "title" into name and also carries
     * link and module fields.
     */
    public static ArrayList<RobotStyle1Bean> getNewsListByDui(String response) {
        ArrayList<RobotStyle1Bean> list = null;
        if (TextUtils.isEmpty(response)) {
            return list;
        }
        list = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(response);
            parseNewsData(1, jsonObj, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @param p 当前条数
     */
    private static void parseNewsData(int p, JSONObject jsonObject, ArrayList<RobotStyle1Bean> list) {
        JSONObject o = jsonObject.optJSONObject(String.valueOf(p));
        if (o == null) {
            return;
        } else {
            RobotStyle1Bean b = new RobotStyle1Bean();
            b.setId(JsonUtil.parseJsonBykey(o, "id"));
            b.setName(JsonUtil.parseJsonBykey(o, "title"));
            b.setContent_fromid(JsonUtil.parseJsonBykey(o, "content_fromid"));
            b.setOutlink(JsonUtil.parseJsonBykey(o, "outlink"));
            b.setModule_id(JsonUtil.parseJsonBykey(o, "module_id"));
            list.add(b);
            parseNewsData(p + 1, jsonObject, list);
        }
    }

    /**
     * Returns null for blank input or a missing "basic" object. If a JSONException is thrown after
     * some fields are set, the partly filled bean is still returned.
     */
    public static RobotStyle1Bean getWeatherBean(String response) {
        RobotStyle1Bean cb = null;
        if (TextUtils.isEmpty(response)) {
            return cb;
        }
        cb = new RobotStyle1Bean();
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONObject basicObj = jsonObj.optJSONObject("basic");
            if (basicObj == null) {
                return null;
            }
            cb.setAddress(basicObj.optString("city_name"));
            JSONObject nowObj = basicObj.optJSONObject("now");
            if (nowObj != null) {
                cb.setTemp(JsonUtil.parseJsonBykey(nowObj, "tmp"));
                JSONObject condObj = nowObj.optJSONObject("cond");
                if (condObj != null) {
                    cb.setCloud_text(JsonUtil.parseJsonBykey(condObj, "txt"));
                    JSONObject icon = condObj.optJSONObject("icon");
                    if (icon != null) {
                        StringBuilder logoSB = new StringBuilder();
                        logoSB.append(JsonUtil.parseJsonBykey(icon, "host"))
                                .append(JsonUtil.parseJsonBykey(icon, "dir"))
                                .append(JsonUtil.parseJsonBykey(icon, "filepath"))
                                .append(JsonUtil.parseJsonBykey(icon, "filename"));
                        cb.setCloud_icon(logoSB.toString());
                    }
                }
            }
            // Only the first element of "daily_forecast" is used. If it is missing,
            // getJSONObject(0) throws, and the catch below returns the bean as filled so far.
            if (!Util.isEmpty(JsonUtil.parseJsonBykey(basicObj,"daily_forecast"))){
                JSONObject dailyObj = basicObj.optJSONArray("daily_forecast").getJSONObject(0);
                if (dailyObj!=null){
                    JSONObject tmpObj = dailyObj.optJSONObject("tmp");
                    if (tmpObj!=null){
                        StringBuilder tempSB = new StringBuilder();
                        // Min "3" and max "9" become "3~9℃".
                        tempSB.append(JsonUtil.parseJsonBykey(tmpObj,"min")).append("~")
                                .append(JsonUtil.parseJsonBykey(tmpObj,"max")).append("℃");
                        cb.setTmp_round(tempSB.toString());
                    }
                    JSONObject windObj = dailyObj.optJSONObject("wind");
                    if (windObj!=null){
                        cb.setWind(JsonUtil.parseJsonBykey(windObj,"dir"));
                        cb.setWind_sc(JsonUtil.parseJsonBykey(windObj,"sc"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cb;
    }
}

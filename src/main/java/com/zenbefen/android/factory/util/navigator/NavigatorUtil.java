package com.zenbefen.android.factory.util.navigator;

import android.content.Context;

import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.bean.TagBean;
import com.zenbefen.android.factory.interfaces.NavigatorListener;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.navigator.bean.NavBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads a module's column list (its navigator) from the content server.
 */
public class NavigatorUtil {

    /**
     * Asks default_url for the columns of the module (its "sign") at the component path, e.g.
     * "/CompColumnBar", and hands the parsed list to the listener; a failed request or an answer
     * that isn't a column list gives error().
     * Answer: {"list":[{"title":"...","linkUrl":"..."},...]}.
     */
    public static void getNavigatorData(Context context, Map<String, String> module_data, String default_url,
                                        String path, final NavigatorListener listener) {
        String url = default_url + (default_url.contains("?") ? "&" : "?")
                + "sign=" + ConfigureUtils.getMultiValue(module_data, "sign", "") + "&path=" + path;
        DataRequestUtil.getInstance(context).request(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                NavBean bean;
                try {
                    bean = parse(response);
                } catch (JSONException e) {
                    listener.error();
                    return;
                }
                listener.success(bean, response);
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                listener.error();
            }
        });
    }

    private static NavBean parse(String response) throws JSONException {
        JSONArray list = new JSONObject(response).getJSONArray("list");
        ArrayList<TabData> tags = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject column = list.getJSONObject(i);
            tags.add(new TabData(column.optString("title"), new TagBean(column.optString("linkUrl"))));
        }
        return new NavBean(tags);
    }
}

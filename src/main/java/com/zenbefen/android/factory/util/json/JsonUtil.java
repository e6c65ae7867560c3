package com.zenbefen.android.factory.util.json;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * The value under key as text (an object or array as its JSON text); "" when the key is
     * absent or null.
     */
    public static String parseJsonBykey(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key);
    }
}

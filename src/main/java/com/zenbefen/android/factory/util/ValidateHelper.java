package com.zenbefen.android.factory.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ValidateHelper {

    /**
     * True when text is a JSON object or array; false for empty text or anything else.
     */
    public static boolean isValidData(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }
}

package com.zenbefen.android.factory.util;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the app configuration (assets/config.json). Nested objects are flattened to "a/b" keys:
 * the top level's "api" object goes to api_map, each entry of "modules" is a module block found
 * by its "sign", everything else goes to config_map.
 */
public class ConfigureUtils {
    public static final String CONFIG_FILE = "config.json";

    public static Map<String, String> config_map = new HashMap<>();
    public static Map<String, String> api_map = new HashMap<>();
    private static Map<String, Map<String, String>> modules = new HashMap<>();

    /**
     * Replaces the configuration with the given JSON text.
     */
    public static void load(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        config_map.clear();
        api_map.clear();
        modules.clear();
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            String key = it.next();
            if ("modules".equals(key)) {
                JSONArray array = root.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    Map<String, String> module = new HashMap<>();
                    flatten(array.getJSONObject(i), "", module);
                    modules.put(module.get("sign"), module);
                }
            } else if ("api".equals(key)) {
                flatten(root.get(key), "", api_map);
            } else {
                flatten(root.get(key), key, config_map);
            }
        }
    }

    private static void flatten(Object value, String prefix, Map<String, String> out) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                flatten(o.get(k), prefix.length() == 0 ? k : prefix + "/" + k, out);
            }
        } else {
            out.put(prefix, String.valueOf(value));
        }
    }

    /**
     * The flattened block of the module with this sign; empty when there is none.
     */
    public static Map<String, String> getModuleData(String sign) {
        Map<String, String> module = modules.get(sign);
        return module != null ? module : new HashMap<String, String>();
    }

    /**
     * The module's api urls ("api/x" keys of its block), keyed without the "api/" prefix.
     */
    public static Map<String, String> getModuleApi(String sign) {
        Map<String, String> api = new HashMap<>();
        for (Map.Entry<String, String> e : getModuleData(sign).entrySet()) {
            if (e.getKey().startsWith("api/")) {
                api.put(e.getKey().substring(4), e.getValue());
            }
        }
        return api;
    }

    /**
     * The value of key, or def when the map lacks it or holds empty text.
     */
    public static String getMultiValue(Map<String, String> map, String key, String def) {
        String value = map == null ? null : map.get(key);
        return value == null || value.length() == 0 ? def : value;
    }

    /**
     * The colour at key (or def) as #rgb, #argb, #rrggbb or #aarrggbb text; 0 when it isn't one.
     */
    public static int getMultiColor(Map<String, String> map, String key, String def) {
        return parseColor(getMultiValue(map, key, def));
    }

    /**
     * The module's colour at key, else the app colour at mainKey, else def.
     */
    public static int getMultiColorByMain(Map<String, String> module, Map<String, String> config, String key,
                                          String mainKey, String def) {
        return parseColor(getMultiValue(module, key, getMultiValue(config, mainKey, def)));
    }

    private static int parseColor(String text) {
        try {
            if (text.length() == 4 || text.length() == 5) {
                // Short form: each digit doubled, "#4af" is "#44aaff".
                StringBuilder sb = new StringBuilder("#");
                for (int i = 1; i < text.length(); i++) {
                    sb.append(text.charAt(i)).append(text.charAt(i));
                }
                text = sb.toString();
            }
            return Color.parseColor(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The url at key; "" when the map lacks it.
     */
    public static String getUrl(Map<String, String> map, String key) {
        return getMultiValue(map, key, "");
    }
}

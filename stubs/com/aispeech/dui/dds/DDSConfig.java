/*
 * Stand-in for the init settings of the speech-dialog SDK com.aispeech.dui.dds: a plain key/value
 * list (values are strings or ints).
 */
package com.aispeech.dui.dds;

import java.util.LinkedHashMap;
import java.util.Map;

public class DDSConfig {
    private final Map<String, Object> configs = new LinkedHashMap<>();

    public void addConfig(String key, Object value) {
        configs.put(key, value);
    }

    @Override
    public String toString() {
        return configs.toString();
    }
}

// Stand-in for the wearable data layer's item (outside code, not served): a path and its values.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

public class k {
    private final String path;
    private final Map<String, Integer> values = new HashMap<>();

    public k(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getInt(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }
}

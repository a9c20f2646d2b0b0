// Stand-in for the wearable data layer that carries settings between watch and phone (outside
// code, not served): an in-process store of items by path. A query hands all items to a callback;
// each put hands the changed item to every added listener.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.x;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataLayer {
    private static final Map<String, k> items = new LinkedHashMap<>();
    private static final List<h> listeners = new ArrayList<>();

    public static void putInt(String path, String key, int value) {
        k item = items.computeIfAbsent(path, k::new);
        item.putInt(key, value);
        for (h listener : new ArrayList<>(listeners)) {
            j events = new j();
            events.add(new i(1, item));
            listener.a(events);
        }
    }

    public static void query(x callback) {
        m result = new m();
        result.addAll(items.values());
        callback.a(result);
    }

    public static void addListener(h listener) {
        listeners.add(listener);
    }

    public static void removeListener(h listener) {
        listeners.remove(listener);
    }
}

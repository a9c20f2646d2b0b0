// Stand-in for the wearable data layer of Google Play services, which carries settings between
// watch and phone and is not on this host: an in-process store of the library's data items by
// path. A query hands all items to a callback; each put replaces the item at its path and hands it
// to every added listener as a changed item.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataLayer {
    private static final Map<String, DataItem> items = new LinkedHashMap<>();
    private static final List<DataApi.DataListener> listeners = new ArrayList<>();

    public static void putInt(String path, String key, int value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putInt(key, value);
        DataItem item = new Item(request.asPutDataRequest());
        items.put(path, item);
        List<DataEvent> events = Collections.singletonList(new Changed(item));
        for (DataApi.DataListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged(new DataEventBuffer(DataHolder.empty(CommonStatusCodes.SUCCESS)) {
                @Override
                public Iterator<DataEvent> iterator() {
                    return events.iterator();
                }
            });
        }
    }

    public static void query(ResultCallback<DataItemBuffer> callback) {
        List<DataItem> result = new ArrayList<>(items.values());
        // These buffers wrap an empty DataHolder and override only iterator, so getCount() is 0
        // and get(i) finds nothing while iteration still yields the items. In the library, a
        // buffer's count matches its items.
        callback.onResult(new DataItemBuffer(DataHolder.empty(CommonStatusCodes.SUCCESS)) {
            @Override
            public Iterator<DataItem> iterator() {
                return result.iterator();
            }
        });
    }

    public static void addListener(DataApi.DataListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(DataApi.DataListener listener) {
        listeners.remove(listener);
    }

    private static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;

        Item(PutDataRequest request) {
            uri = request.getUri();
            data = request.getData();
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            // Always empty in this stub: assets on the request are dropped, whereas the library's
            // items keep them.
            return Collections.emptyMap();
        }

        @Override
        public DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }

    private static final class Changed implements DataEvent {
        private final DataItem item;

        Changed(DataItem item) {
            this.item = item;
        }

        @Override
        public int getType() {
            return TYPE_CHANGED;
        }

        @Override
        public DataItem getDataItem() {
            return item;
        }

        @Override
        public DataEvent freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}

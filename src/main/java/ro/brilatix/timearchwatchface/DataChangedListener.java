/*
 * Forwards changed Wearable data items one at a time to the config activity's applyDataItem,
 * skipping every other event type. The buffer is released after the loop, so items are used only
 * inside it.
 */
package ro.brilatix.timearchwatchface;

import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;

import java.util.Iterator;

class DataChangedListener implements DataApi.DataListener {
    final WatchFaceMobileConfigActivity activity;

    DataChangedListener(WatchFaceMobileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Iterator<DataEvent> iterator = dataEvents.iterator();
        while (iterator.hasNext()) {
            DataEvent dataEvent = iterator.next();
            // Only changed items are passed on here.
            if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                WatchFaceMobileConfigActivity.applyDataItem(this.activity, dataEvent.getDataItem());
            }
        }
        dataEvents.release();
    }
}

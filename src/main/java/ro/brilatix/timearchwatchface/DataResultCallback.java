/*
 * Takes the result of a Wearable data item query, applies each item to the config activity through
 * applyDataItem, then releases the buffer. onResult casts the result to DataItemBuffer, so it fits
 * only requests with that result type. handleBuffer can also be called directly.
 */
package ro.brilatix.timearchwatchface;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.Iterator;

class DataResultCallback implements ResultCallback {
    final WatchFaceMobileConfigActivity activity;

    DataResultCallback(WatchFaceMobileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        handleBuffer((DataItemBuffer) result);
    }

    public void handleBuffer(DataItemBuffer dataItems) {
        Iterator<DataItem> iterator = dataItems.iterator();
        while (iterator.hasNext()) {
            WatchFaceMobileConfigActivity.applyDataItem(this.activity, iterator.next());
        }
        dataItems.release();
    }
}

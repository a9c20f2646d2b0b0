package ro.brilatix.timearchwatchface;

import com.google.android.gms.common.api.w;
import com.google.android.gms.common.api.x;
import com.google.android.gms.wearable.k;
import com.google.android.gms.wearable.m;

import java.util.Iterator;

/**
 * Applies every data item in a query result to the activity.
 */
class DataResultCallback implements x {
    final WatchFaceMobileConfigActivity activity;

    DataResultCallback(WatchFaceMobileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w result) {
        // The result is assumed to be a data item buffer; any other result type fails this cast.
        handleBuffer((m) result);
    }

    public void handleBuffer(m dataItems) {
        Iterator<k> iterator = ((Iterable<k>) dataItems).iterator();
        while (iterator.hasNext()) {
            k dataItem = iterator.next();
            WatchFaceMobileConfigActivity.access$100(this.activity, dataItem);
        }
        // Releases the buffer after iterating, so the items must not be used later.
        dataItems.c_();
    }
}

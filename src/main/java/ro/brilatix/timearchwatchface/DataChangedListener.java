package ro.brilatix.timearchwatchface;

import com.google.android.gms.wearable.h;
import com.google.android.gms.wearable.i;
import com.google.android.gms.wearable.j;
import com.google.android.gms.wearable.k;

import java.util.Iterator;

/**
 * Forwards changed data items to the activity; events of other types are ignored.
 */
class DataChangedListener implements h {
    final WatchFaceMobileConfigActivity activity;

    DataChangedListener(WatchFaceMobileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j dataEvents) {
        Iterator<i> iterator = ((Iterable<i>) dataEvents).iterator();
        while (iterator.hasNext()) {
            i dataEvent = iterator.next();
            // Only type 1 events carry an item passed on here.
            if (dataEvent.c() == 1) {
                k dataItem = dataEvent.b();
                WatchFaceMobileConfigActivity.access$100(this.activity, dataItem);
            }
        }
        // Releases the event buffer after iterating; items must not be kept beyond this point.
        dataEvents.c_();
    }
}

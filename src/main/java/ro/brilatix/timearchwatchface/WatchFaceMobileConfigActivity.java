package ro.brilatix.timearchwatchface;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMapItem;

/**
 * Phone preview of the watch face, with the phone's battery level and the accent colour from the
 * data layer.
 */
public class WatchFaceMobileConfigActivity extends Activity {
    WatchView watchView;
    private BatteryReceiver batteryReceiver;
    private DataChangedListener dataChangedListener;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_watch_face_mobile_config);
        watchView = (WatchView) findViewById(R.id.watch_view);

        batteryReceiver = new BatteryReceiver(this);
        // The sticky battery broadcast gives the phone's current level at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The query applies a colour already stored; the listener then follows later puts.
        DataLayer.query(new DataResultCallback(this));
        dataChangedListener = new DataChangedListener(this);
        DataLayer.addListener(dataChangedListener);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        // Removed so later data changes stop reaching this finished screen.
        DataLayer.removeListener(dataChangedListener);
        // Stops pending preview redraws.
        watchView.handler.removeCallbacks(watchView.redrawTask);
        super.onDestroy();
    }

    /**
     * Applies an item of the accent colour setting to the preview; items at other paths change
     * nothing.
     */
    static void applyDataItem(WatchFaceMobileConfigActivity activity, DataItem dataItem) {
        if ("/accent_color_config".equals(dataItem.getUri().getPath()))
            activity.watchView.setAccentColor(DataMapItem.fromDataItem(dataItem).getDataMap().getInt("accent_color"));
    }
}

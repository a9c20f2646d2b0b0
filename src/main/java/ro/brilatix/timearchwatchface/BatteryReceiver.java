/*
 * Receives battery broadcasts and passes the reported level to the config activity's watch
 * preview, which redraws with it; a level missing from the intent shows as 0.
 */
package ro.brilatix.timearchwatchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {
    final WatchFaceMobileConfigActivity activity;

    BatteryReceiver(WatchFaceMobileConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        activity.watchView.setBatteryPercentage(level);
    }
}

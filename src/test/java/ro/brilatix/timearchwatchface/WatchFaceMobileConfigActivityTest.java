/*
 * Checks the phone preview's accent colour and battery label. previewAccent draws the view at its
 * measured size and samples the start of the hours ring. batteryText first lets queued broadcasts
 * run, then reads the last text drawn, which is the battery label. The colour test saves blue
 * before the activity opens, so the startup query must apply it. It then checks that a later put
 * is applied, that an item at another path is not, and that a deletion event does not change the
 * colour.
 */
package ro.brilatix.timearchwatchface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataLayer;

import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceMobileConfigActivityTest {
    private static final int GREEN = Color.parseColor("#4CAF50");

    private static int previewAccent(WatchFaceMobileConfigActivity activity) {
        WatchView view = activity.watchView;
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        return WatchFaceServiceTest.hoursRingStart(bitmap);
    }

    private static String batteryText(WatchFaceMobileConfigActivity activity) {
        // sendBroadcast delivers on the main looper, so it must idle before the label reflects the
        // broadcast.
        ShadowLooper.idleMainLooper();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        activity.watchView.onDraw(canvas);
        // The battery label is the last text the view draws.
        return shadowOf(canvas).getDrawnTextEvent(shadowOf(canvas).getTextHistoryCount() - 1).text;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewShowsTheSavedAccentColorAndEachChange() {
        DataLayer.putInt("/accent_color_config", "accent_color", WatchFaceServiceTest.BLUE);
        WatchFaceMobileConfigActivity activity = Robolectric.setupActivity(WatchFaceMobileConfigActivity.class);
        assertEquals(WatchFaceServiceTest.BLUE, previewAccent(activity));
        DataItem[] blueItem = new DataItem[1];
        // Keeps the stored blue item to carry inside the deletion event built below.
        DataLayer.query(result -> blueItem[0] = result.iterator().next());

        DataLayer.putInt("/accent_color_config", "accent_color", GREEN);
        assertEquals(GREEN, previewAccent(activity));

        // This item reaches the listener, but its path is not the accent colour path, so the
        // preview must stay green.
        DataLayer.putInt("/other", "accent_color", WatchFaceServiceTest.BLUE);
        DataEvent deleted = new DataEvent() {
            @Override
            public int getType() {
                return DataEvent.TYPE_DELETED;
            }

            @Override
            public DataItem getDataItem() {
                return blueItem[0];
            }

            @Override
            public DataEvent freeze() {
                return this;
            }

            @Override
            public boolean isDataValid() {
                return true;
            }
        };
        // The stub data layer never sends deletions, so the event is handed straight to a new
        // listener for the same activity.
        new DataChangedListener(activity).onDataChanged(new DataEventBuffer(DataHolder.empty(CommonStatusCodes.SUCCESS)) {
            @Override
            public Iterator<DataEvent> iterator() {
                return Collections.singletonList(deleted).iterator();
            }
        });
        assertEquals(GREEN, previewAccent(activity));
    }

    @Test
    public void previewShowsTheBatteryLevelOfEachBroadcast() {
        WatchFaceMobileConfigActivity activity = Robolectric.setupActivity(WatchFaceMobileConfigActivity.class);

        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
        assertEquals("64%", batteryText(activity));

        // An intent without a level extra gives 0%.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertEquals("0%", batteryText(activity));
    }
}

/*
 * Follows one colour pick from the list all the way to the drawn face. The engine is started at
 * 10:00 before the picker opens, so the new colour can only reach it through its preference
 * listener. The test then checks the sixth row, taps it, and checks that the activity closes, the
 * preference and the data layer item both hold blue, and the next frame draws the hours ring start
 * in blue.
 */
package ro.brilatix.timearchwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.wearable.view.WearableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMapItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp-round", instrumentedPackages = "ro.brilatix.timearchwatchface")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccentColorConfigActivityTest {

    @Test
    public void pickingBlueSavesItAndTheFaceDrawsInIt() {
        WatchFaceEngine engine = WatchFaceServiceTest.startEngine(10 * 3600_000L, "12");
        AccentColorConfigActivity activity = Robolectric.setupActivity(AccentColorConfigActivity.class);
        WearableListView list = activity.findViewById(R.id.color_list_view);
        // There are twenty colour options, one row each.
        assertEquals(20, list.getAdapter().getCount());
        // Position 5 becomes the first visible row, so getChildAt(0) below is the Blue row.
        list.setSelection(5);
        // Measuring and laying out by hand creates the child rows from the selected position.
        // Until then getChildAt has nothing to return.
        list.measure(320, 320);
        list.layout(0, 0, 320, 320);
        assertEquals("Blue", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(WatchFaceServiceTest.BLUE,
                ((ColorDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable()).getColor());

        // The stub list passes position 5 as aa(5) to the activity's click handler.
        list.performItemClick(list.getChildAt(0), 5, 5);

        assertTrue(activity.isFinishing());
        assertEquals(WatchFaceServiceTest.BLUE,
                PreferenceManager.getDefaultSharedPreferences(activity).getInt("accent_color", 0));
        int[] saved = new int[1];
        // The stub's query calls back before it returns, so saved is filled by the time of the
        // assert.
        DataLayer.query(result -> {
            for (DataItem item : result)
                if (item.getUri().getPath().equals("/accent_color_config"))
                    saved[0] = DataMapItem.fromDataItem(item).getDataMap().getInt("accent_color");
        });
        assertEquals(WatchFaceServiceTest.BLUE, saved[0]);

        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // Draws the already running engine again, so blue must have arrived through the preference
        // change.
        WatchFaceServiceTest.draw(engine, bitmap);
        assertEquals(WatchFaceServiceTest.BLUE, WatchFaceServiceTest.hoursRingStart(bitmap));
    }
}

/*
 * Drives ConfigActivity's menu. The first row, titled "Accent color", starts
 * AccentColorConfigActivity, and position 1 starts nothing. The header moves up by the scroll
 * offset but is never pushed below its place.
 */
package ro.brilatix.timearchwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.wearable.view.WearableListView;
import android.support.wearable.view.aa;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    @Test
    public void tappingAccentColorOpensThePicker() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);
        WearableListView list = activity.findViewById(R.id.menu_list_view);
        View row = list.getChildAt(0);
        assertEquals("Accent color", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Goes through the stub list's click listener, which calls the activity's a with aa(0).
        list.performItemClick(row, 0, 0);

        assertEquals(AccentColorConfigActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherPositionsOpenNothing() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);

        // Calls the click handler directly, so no row needs to exist for position 1.
        activity.a(new aa(1));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void headerMovesUpWithTheScrollAndNeverBelowItsPlace() {
        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);
        View header = activity.findViewById(R.id.header);

        // b gets the list's absolute scroll offset. 30 moves the header to -30, while -10 is
        // clamped to 0 rather than +10.
        activity.b(30);
        assertEquals(-30f, header.getTranslationY(), 0f);
        activity.b(-10);
        assertEquals(0f, header.getTranslationY(), 0f);
    }
}

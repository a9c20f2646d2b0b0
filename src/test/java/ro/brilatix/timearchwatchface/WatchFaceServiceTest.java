/*
 * Runs the watch face service much as the watch does, in UTC. Each test draws one 320-pixel frame
 * at a chosen time of day, using the 12- or 24-hour setting and a 64% battery. The tests check the
 * drawn texts and their order: time, then AM/PM in 12-hour mode, then the battery level. They also
 * check the accent colour at the start of the hours ring, the corner colour on round and square
 * screens, and that all rings are full at twelve o'clock.
 */
package ro.brilatix.timearchwatchface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp-round", instrumentedPackages = "ro.brilatix.timearchwatchface")
public class WatchFaceServiceTest {
    static final int BLUE = Color.parseColor("#2196F3");

    @Before
    public void utc() {
        // Times below are offsets from UTC midnight, so the default zone must be UTC for the face
        // to show them unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /** Starts the face as the watch does, at the given time of day, with the battery at 64%. */
    static WatchFaceEngine startEngine(long timeOfDay, String hourFormat) {
        // Sets the clock to midnight of the second day plus timeOfDay. For example, 14·3600000 +
        // 5·60000 shows as 14:05, or 02:05 PM.
        SystemClock.setCurrentTimeMillis(24 * 3600_000L + timeOfDay);
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.TIME_12_24, hourFormat);
        WatchFaceService service = Robolectric.setupService(WatchFaceService.class);
        WatchFaceEngine engine = (WatchFaceEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        service.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
        // Lets the battery broadcast reach the engine before the frame is drawn.
        ShadowLooper.idleMainLooper();
        return engine;
    }

    static Canvas drawFrame(Bitmap bitmap, long timeOfDay, String hourFormat) {
        return draw(startEngine(timeOfDay, hourFormat), bitmap);
    }

    static Canvas draw(WatchFaceEngine engine, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        engine.onDraw(canvas, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        return canvas;
    }

    /** The pixel where the hours ring starts, at twelve o'clock. */
    static int hoursRingStart(Bitmap bitmap) {
        // On a 320-pixel bitmap this is the pixel at (160, 7), since 320 × 0.024 = 7.68 is cut to
        // 7.
        return bitmap.getPixel(bitmap.getWidth() / 2, (int) (bitmap.getWidth() * 0.024f));
    }

    @Test
    public void drawsTimeAndBatteryLevel() {
        Canvas canvas = drawFrame(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888), 14 * 3600_000L + 5 * 60_000L, "12");

        // Text is drawn in a fixed order: time, AM/PM, then battery.
        assertEquals("02:05", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals("PM", shadowOf(canvas).getDrawnTextEvent(1).text);
        assertEquals("64%", shadowOf(canvas).getDrawnTextEvent(2).text);
    }

    @Test
    public void twelveHourTimeShowsTwelveAtNoon() {
        Canvas canvas = drawFrame(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888), 12 * 3600_000L + 30 * 60_000L, "12");

        assertEquals("12:30", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void twentyFourHourTimeHasNoAmPm() {
        Canvas canvas = drawFrame(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888), 14 * 3600_000L + 5 * 60_000L, "24");

        assertEquals("14:05", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals("64%", shadowOf(canvas).getDrawnTextEvent(1).text);
        // In 24-hour mode no AM/PM text is drawn, so only two texts appear.
        assertEquals(2, shadowOf(canvas).getTextHistoryCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsInSavedAccentColorOnARoundFace() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("accent_color", BLUE).commit();
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        drawFrame(bitmap, 10 * 3600_000L, "12");

        assertEquals(BLUE, hoursRingStart(bitmap));
        // The corner outside the round face keeps the engine's black fill.
        assertEquals(Color.BLACK, bitmap.getPixel(2, 2));
    }

    @Test
    @Config(qualifiers = "notround")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void squareScreenGetsASquareFace() {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        drawFrame(bitmap, 10 * 3600_000L, "12");

        // On a square screen the face reaches the corner, which is drawn light grey.
        assertEquals(Color.parseColor("#DDDDDD"), bitmap.getPixel(2, 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringsAreFullAtTheTopOfTheCycle() {
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        drawFrame(bitmap, 12 * 3600_000L, "12");

        // At twelve o'clock sharp each ring is drawn whole, so each is in its own colour at three
        // o'clock too: hours in the accent colour, minutes and seconds in the dark colour.
        float scale = 320 / 144f;
        assertEquals(Color.parseColor("#F44336"), bitmap.getPixel(316, 160));
        // With a scale of 320/144 ≈ 2.22, the minutes ring is sampled at x = 320 − 29.76, cut to
        // 290, and the seconds ring at x = 320 − 42.88, cut to 277.
        assertEquals(Color.parseColor("#2B2B2B"), bitmap.getPixel((int) (320 - scale * 144 * 0.093f), 160));
        assertEquals(Color.parseColor("#2B2B2B"), bitmap.getPixel((int) (320 - scale * 144 * 0.134f), 160));
    }
}

/*
 * Runs the watch face by handing each frame to a WatchView that the engine owns, scaled from the
 * view's measured size to the frame bounds over a black fill. onCreate must run first, because it
 * builds that view and the preference and battery hookups that onDraw and onDestroy rely on.
 * Changes to the saved accent colour and battery broadcasts are pushed into the view as they
 * arrive. The view's own invalidate calls are turned into engine frames, and onDestroy stops its
 * redraw task and removes both listeners.
 */
package ro.brilatix.timearchwatchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

/**
 * Draws the watch face through WatchView's drawing, scaled to the screen, with the watch's battery
 * level and the accent colour that the colour picker saved. WatchView's own redraw task drives the
 * frames while the face is visible.
 */
public class WatchFaceEngine extends android.support.wearable.watchface.b
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String ACCENT_COLOR_KEY = "accent_color";

    private final WatchFaceService service;
    private WatchView watchView;
    private SharedPreferences preferences;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a level extra shows as 0%.
            watchView.setBatteryPercentage(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
        }
    };

    public WatchFaceEngine(WatchFaceService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);

        // Redraw requests from the view are routed to the engine, which draws a frame on its
        // surface. They are dropped while the face is not visible.
        watchView = new WatchView(service, null) {
            @Override
            public void invalidate() {
                if (isVisible())
                    WatchFaceEngine.this.invalidate();
            }
        };
        // onDraw divides by the measured width and height, so the view has to be measured before
        // the first frame.
        watchView.measure(0, 0);
        watchView.setIsRound(service.getResources().getConfiguration().isScreenRound());

        preferences = PreferenceManager.getDefaultSharedPreferences(service);
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Applies a colour that is already saved at start-up. If none is saved, the contains check
        // fails and the view keeps its own default.
        onSharedPreferenceChanged(preferences, ACCENT_COLOR_KEY);

        // ACTION_BATTERY_CHANGED is sticky, so the current level is also delivered to the receiver
        // soon after it is registered.
        service.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy() {
        // Without this, the view's pending redraw task would keep calling invalidate on an engine
        // that is gone.
        watchView.handler.removeCallbacks(watchView.redrawTask);
        service.unregisterReceiver(batteryReceiver);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The contains check keeps a removed key from resetting the colour to 0, which would be
        // fully transparent.
        if (ACCENT_COLOR_KEY.equals(key) && preferences.contains(key))
            watchView.setAccentColor(preferences.getInt(key, 0));
    }

    @Override
    public void onDraw(Canvas canvas, Rect bounds) {
        canvas.drawColor(Color.BLACK);
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // For example, a 320-pixel frame and a view measured at 144 pixels give a scale of about
        // 2.22 on each axis.
        canvas.scale(bounds.width() / (float) watchView.getMeasuredWidth(),
                bounds.height() / (float) watchView.getMeasuredHeight());
        watchView.onDraw(canvas);
        canvas.restore();
    }
}

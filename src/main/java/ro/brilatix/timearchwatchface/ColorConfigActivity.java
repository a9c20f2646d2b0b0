package ro.brilatix.timearchwatchface;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.wearable.view.WearableListView;
import android.support.wearable.view.aa;
import android.support.wearable.view.x;

import com.google.android.gms.wearable.DataLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour settings screen: offers the subclass's options in their array order and saves the picked
 * colour under preferenceKey, where the watch face reads it and as a data item at configPath, then
 * closes.
 */
public class ColorConfigActivity extends Activity implements x {
    protected ColorOption[] colorOptions;
    protected String configPath;
    protected String preferenceKey;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_color_config);

        List<MenuItem> items = new ArrayList<>();
        // colorOptions must be set before this runs. Rows keep its order, which a() relies on when
        // it indexes it by row position.
        for (ColorOption option : colorOptions)
            items.add(new MenuItem(new ColorDrawable(option.color), option.name));

        WearableListView colorListView = (WearableListView) findViewById(R.id.color_list_view);
        colorListView.setAdapter(new MenuAdapter(this, this, items));
        colorListView.setClickListener(this);
    }

    @Override
    public void a(aa viewHolder) {
        int color = colorOptions[viewHolder.d()].color;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(preferenceKey, color).apply();
        // The preference feeds the watch face's listener; the data item is what the phone side
        // reads.
        DataLayer.putInt(configPath, preferenceKey, color);
        finish();
    }

    @Override
    public void a() {
    }
}

/*
 * Binds MenuItem entries to rows of the menu_item layout for a list. Each row's icon and title
 * views are filled from the entry at that row's position.
 */
package ro.brilatix.timearchwatchface;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each menu entry as a row with its icon and title.
 */
class MenuAdapter extends ArrayAdapter<MenuItem> {
    /**
     * Kept only for its layout inflater, which builds new rows.
     */
    private final Activity activity;

    MenuAdapter(Context context, Activity activity, List<MenuItem> items) {
        super(context, R.layout.menu_item, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as it is, and only its icon and title are reset. A new row is
        // inflated without being attached to parent, because the list attaches it.
        if (row == null)
            row = activity.getLayoutInflater().inflate(R.layout.menu_item, parent, false);

        MenuItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.icon)).setImageDrawable(item.icon);
        ((TextView) row.findViewById(R.id.title)).setText(item.title);
        return row;
    }
}

package ro.brilatix.timearchwatchface;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One row of the watch's lists: its icon and title.
 */
class MenuItem {
    final Drawable icon;
    final String title;

    MenuItem(Context context, int iconRes, String title) {
        // Loads the icon from a resource id through the given context.
        this(context.getDrawable(iconRes), title);
    }

    MenuItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}

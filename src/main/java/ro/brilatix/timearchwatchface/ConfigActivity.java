/*
 * Shows a one-entry settings menu in a WearableListView and opens AccentColorConfigActivity for
 * that entry. onCreate must look up the list and header views before setupMenu uses them; b(int)
 * shifts the header vertically.
 */
package ro.brilatix.timearchwatchface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.support.wearable.view.aa;
import android.support.wearable.view.x;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ConfigActivity extends Activity
        implements android.support.wearable.view.s, x {

    private WearableListView menuListView;
    private TextView header;
    private boolean menuScrolled = false;

    /**
     * Must run after menuListView is assigned, otherwise these calls throw NullPointerException.
     */
    private void setupMenu() {
        List<MenuItem> menuItemsList = new ArrayList<>();
        menuItemsList.add(new MenuItem(this, R.drawable.ic_color_lens_24dp, getString(R.string.accent_color)));

        MenuAdapter adapter = new MenuAdapter(this, this, menuItemsList);

        menuListView.setAdapter(adapter);
        menuListView.setClickListener(this);
        menuListView.a(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_config);

        menuListView = (WearableListView) findViewById(R.id.menu_list_view);
        header = (TextView) findViewById(R.id.header);

        setupMenu();
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(aa viewHolder) {
        // Only the value 0 starts AccentColorConfigActivity, with request code 0; any other value
        // does nothing.
        switch (viewHolder.d()) {
            case 0:
                startActivityForResult(new Intent(this, AccentColorConfigActivity.class), 0);
                break;
        }
    }

    @Override
    public void b(int offset) {
        // Clamps so the header only moves up: offset 30 gives -30, while offset -10 gives min(10,
        // 0) = 0 and leaves it in place.
        float newY = Math.min(-offset, 0);

        this.header.setTranslationY(newY);
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void d(int i) {
    }
}

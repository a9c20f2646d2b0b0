// Stand-in for the wearable library's list (outside code, not served), on a plain ListView: shows
// the adapter's rows, hands a tapped row to x.a(aa) and the absolute scroll offset to s.b(int).
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class WearableListView extends ListView {
    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(x listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.a(new aa(position)));
    }

    public void a(s listener) {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                View row = view.getChildAt(0);
                if (row != null) {
                    listener.b(first * row.getHeight() + view.getPaddingTop() - row.getTop());
                }
            }
        });
    }
}

// Stand-in for the support library's context helper (outside code, not served): loads a drawable.
package android.support.v4.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}

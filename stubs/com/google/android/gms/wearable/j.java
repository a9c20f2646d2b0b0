// Stand-in for the wearable data layer's event buffer (outside code, not served); c_() releases it.
package com.google.android.gms.wearable;

import java.util.ArrayList;

public class j extends ArrayList<i> {
    public void c_() {
        clear();
    }
}

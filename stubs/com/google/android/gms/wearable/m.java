// Stand-in for the wearable data layer's query result, a buffer of items (outside code, not
// served); c_() releases it.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.w;

import java.util.ArrayList;

public class m extends ArrayList<k> implements w {
    public void c_() {
        clear();
    }
}

// Stand-in for the wearable data layer's event (outside code, not served): c() is 1 for a changed
// item, b() the item.
package com.google.android.gms.wearable;

public class i {
    private final int type;
    private final k item;

    public i(int type, k item) {
        this.type = type;
        this.item = item;
    }

    public k b() {
        return item;
    }

    public int c() {
        return type;
    }
}

// Stand-in for the wearable data layer's listener (outside code, not served).
package com.google.android.gms.wearable;

public interface h {
    void a(j dataEvents);
}

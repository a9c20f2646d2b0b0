// Stand-in for the play services API's result callback (outside code, not served).
package com.google.android.gms.common.api;

public interface x {
    void a(w result);
}

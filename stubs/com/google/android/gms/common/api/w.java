// Stand-in for the play services API's result (outside code, not served).
package com.google.android.gms.common.api;

public interface w {
}

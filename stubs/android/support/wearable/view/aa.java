// Stand-in for the wearable library's list row holder (outside code, not served); d() is the row's
// position.
package android.support.wearable.view;

public class aa {
    private final int position;

    public aa(int position) {
        this.position = position;
    }

    public int d() {
        return position;
    }
}

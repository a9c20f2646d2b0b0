// Stand-in for the wearable library's list click listener (outside code, not served).
package android.support.wearable.view;

public interface x {
    void a(aa viewHolder);

    void a();
}

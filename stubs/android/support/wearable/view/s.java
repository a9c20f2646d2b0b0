// Stand-in for the wearable library's list scroll listener (outside code, not served); b gets the
// list's absolute scroll offset.
package android.support.wearable.view;

public interface s {
    void a(int i);

    void b(int offset);

    void c(int i);

    void d(int i);
}

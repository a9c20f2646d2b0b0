/*
 * Invalidates the watch view and re-posts itself on the view's handler 250 ms later, so a single
 * run() starts a repaint about four times a second.
 */
package ro.brilatix.timearchwatchface;

class RedrawRunnable implements Runnable {
    final WatchView view;

    RedrawRunnable(WatchView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.invalidate();
        this.view.handler.postDelayed(this, 250);
    }
}

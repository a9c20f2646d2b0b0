// Stand-in for the wearable library's canvas watch face engine (outside code, not served): when
// invalidated, draws one frame on the engine's surface through onDraw.
package android.support.wearable.watchface;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public class b extends i {
    public b(a service) {
        super(service);
    }

    /**
     * Draws now; the library only schedules a frame.
     */
    public void invalidate() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            onDraw(canvas, holder.getSurfaceFrame());
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void onDraw(Canvas canvas, Rect bounds) {
    }
}

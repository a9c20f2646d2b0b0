// Stand-in for the wearable library's watch face engine base (outside code, not served).
package android.support.wearable.watchface;

public class i extends android.service.wallpaper.WallpaperService.Engine {
    public i(a service) {
        service.super();
    }
}

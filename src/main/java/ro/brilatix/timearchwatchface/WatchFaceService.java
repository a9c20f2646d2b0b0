/*
 * Each of a(), b() and onCreateEngine returns a new WatchFaceEngine bound to this service, built
 * through newEngine, so no engine instance is shared between calls.
 */
package ro.brilatix.timearchwatchface;

import android.service.wallpaper.WallpaperService;

public class WatchFaceService extends android.support.wearable.watchface.a {
	@Override
	public android.support.wearable.watchface.b a() {
		return newEngine();
	}

	@Override
	public android.support.wearable.watchface.i b() {
		return newEngine();
	}

	public WatchFaceEngine newEngine() {
		return new WatchFaceEngine(this);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return newEngine();
	}
}

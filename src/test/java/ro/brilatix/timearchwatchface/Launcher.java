/*
 * Draws the watch face on a 320-pixel bitmap and each screen at its laid-out size. The watch
 * images use a round 320dp configuration, and the phone preview runs under default settings.
 */
package ro.brilatix.timearchwatchface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app with Robolectric as its host: the watch face and each screen that the manifest
 * declares, each written as a PNG under target/. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * The target folder must already exist under the working directory, or FileOutputStream
     * throws. The quality argument is ignored for lossless PNG.
     */
    private static void write(Bitmap bitmap, String name) throws IOException {
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the absolute path of each image as it is written.
        System.out.println(file.getAbsolutePath());
    }

    /**
     * Draws the whole window at its laid-out size. A window with zero width or height would make
     * createBitmap throw.
     */
    private static void write(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        write(bitmap, name);
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp-round")
    public void watch() throws IOException {
        WatchFaceService service = Robolectric.setupService(WatchFaceService.class);
        WatchFaceEngine engine = (WatchFaceEngine) service.onCreateEngine();
        // onCreate has to run before onDraw, since it builds the view and reads the saved colour.
        engine.onCreate(engine.getSurfaceHolder());
        Bitmap face = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // Bounds equal to the bitmap scale the face to fill it.
        engine.onDraw(new Canvas(face), new Rect(0, 0, 320, 320));
        write(face, "watch_face");

        write(Robolectric.setupActivity(ConfigActivity.class), "config");
        write(Robolectric.setupActivity(AccentColorConfigActivity.class), "accent_color_config");
    }

    @Test
    public void phone() throws IOException {
        write(Robolectric.setupActivity(WatchFaceMobileConfigActivity.class), "mobile_config");
    }
}

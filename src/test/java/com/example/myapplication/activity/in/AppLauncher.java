/*
 * Renders the home screen in Robolectric's native graphics mode at 360x640 dp, xhdpi, prints every
 * visible text and saves a PNG. It reuses HomeTest's wait and text walk. awaitHome gives up after
 * six seconds, so the picture is taken even if the replies never arrive.
 */
package com.example.myapplication.activity.in;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.example.myapplication.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the README's start command: starts MainActivity, waits for the home data, prints the
 * texts on screen in order and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 is OneFragment because MainActivity adds it first in its single transaction.
        OneFragment one = (OneFragment) activity.getSupportFragmentManager().getFragments().get(0);
        HomeTest.awaitHome(one);
        // Glide's images come in on its own threads.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so popups drawn onto the same canvas overlay
        // the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println(String.join("\n", HomeTest.texts(screen)));
        // Popups live in their own windows and are missed by the decor view's draw, so each one
        // that is showing is drawn over the same canvas and its texts printed after the screen's.
        for (PopupWindow popup : new PopupWindow[]{one.popupWindow, one.popupWindow2}) {
            if (popup != null && popup.isShowing()) {
                popup.getContentView().getRootView().draw(canvas);
                System.out.println(String.join("\n", HomeTest.texts(popup.getContentView())));
            }
        }
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

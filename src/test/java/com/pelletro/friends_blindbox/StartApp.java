/*
 * Runs MainActivity's whole start-up under Robolectric, works through the main looper's queue for
 * about a second, and then renders the decor view into a bitmap that is saved as a PNG file.
 */
package com.pelletro.friends_blindbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): Robolectric creates the Application, launches the launcher activity at a
 * phone size and writes what the window shows to target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // window is laid out before anything is drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There are fifty rounds of 20 ms, about one second in all. In each round the main looper
        // runs its queued tasks, and the pause gives other threads time to post their results.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // At xhdpi, which is 2 px per dp, the qualifiers give a 720 × 1520 px screen. createBitmap
        // throws if the decor view was never laid out and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/home.png");
        // The path is relative to the working directory. mkdirs creates target/start when it is
        // missing and does nothing when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen written to " + file.getAbsolutePath());
    }
}

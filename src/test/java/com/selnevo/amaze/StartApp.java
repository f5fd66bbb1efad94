/*
 * This runs the app from its splash screen and follows the chain of activities it starts, up to
 * eight hops. For each screen it prints the activity class and its texts and saves a picture. It
 * then opens the route given in the "route" system property, if there is one. waitForScreen runs
 * the main looper between hops, so delayed starts and background answers can come in. show numbers
 * its files with the shot counter, so the files sort in the order the screens appeared.
 */
package com.selnevo.amaze;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.selnevo.support.framework.FrameworkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app as Android would, follows the screens it
 * starts, optionally opens the route given as -Droute=..., and for each screen prints the activity
 * class and its visible texts and saves a PNG under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    /**
     * This counts the saved screens and gives each file name its number, so the third screen is
     * saved as 03-<SimpleName>.png.
     */
    private int shot = 0;

    @Test
    public void start() throws Exception {
        Activity current = launchSplash();
        show(current);
        // The limit of eight hops ends the walk even if screens keep starting one another.
        for (int i = 0; i < 8; i++) {
            // The wait comes before the check, so that screens started after a delay are caught.
            waitForScreen();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            current = startScreen(next);
            show(current);
        }
        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            // The route is opened from the last screen reached. If it starts nothing, only a
            // message is printed and no picture is saved.
            FrameworkApplication.fromContext(current).navigate(current, route, null);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                System.out.println("route not resolved: " + route);
            } else {
                current = startScreen(next);
                waitForScreen();
                show(current);
            }
        }
    }

    private void waitForScreen() throws Exception {
        // Thirty rounds of 200 ms of looper time add up to six seconds of app time. Each round's
        // real 30 ms sleep, about 0.9 s in all, lets background threads post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
        // The views are laid out before drawing so that they have sizes. The bitmap is a fixed 480
        // by 800 pixels.
        layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the count to two digits, so files sort in order up to 99 screens.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }
}

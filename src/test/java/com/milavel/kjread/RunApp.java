/*
 * Restores the kept bookshelf before the activity starts and saves it back only after the screen
 * is drawn. Waiting for both a toast and an ad row keeps the printed rows and screenshot from
 * being taken before the app has loaded.
 */
package com.milavel.kjread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The app's start (README): prints the shelf, toast and tab, saves target/screen.png, and keeps the
 * shelf in target/device between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File("target/device/bookshelf");
        File shelf = new File(app.getFilesDir(), "bookshelf");
        if (kept.exists()) {
            // Copies without REPLACE_EXISTING, so this throws if the app's files directory already
            // holds a bookshelf.
            Files.copy(kept.toPath(), shelf.toPath());
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        MainActivity activity = AppCase.start();
        AppCase.await(activity, () -> ShadowToast.getLatestToast() != null && AppCase.rows(activity).contains("广告"));
        // Runs main-looper tasks due within the next second, so work posted after the ad arrives
        // settles before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppCase.rows(activity).forEach(row -> System.out.println("row: " + row));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "\ntab: " + ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        // mkdirs creates target/device on the first run, and REPLACE_EXISTING lets each later run
        // overwrite the previous copy.
        kept.getParentFile().mkdirs();
        Files.copy(shelf.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}

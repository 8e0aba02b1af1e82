package com.telvalix.shrmt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telvalix.shrmt.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the app from its launcher under Robolectric against the
 * stub server, lets the splash run out, prints the main screen's visible texts and writes a PNG of
 * it to target/main-screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = AppHost.launch();
        System.out.println("started " + splash.getClass().getName() + ", stub server at " + AppHost.SERVER.url());
        Activity main = AppHost.next(15000);
        assertTrue(main instanceof MainActivity);
        // lets the tab pages load their lists from the stub server
        long end = System.currentTimeMillis() + 3000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > end, 5000);

        View decor = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppHost.texts(decor, texts);
        System.out.println("main screen (" + main.getClass().getSimpleName() + ") shows:");
        for (String text : texts) System.out.println("  " + text);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}

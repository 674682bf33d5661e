package com.example;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start, not a test: `mvn -q test -Dtest=AppStart`. It starts the stand-in server,
 * creates MainActivity as Android would, lets the main looper run until the first data has
 * arrived, prints the texts on the screen and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView products = page(main, 0).findViewById(R.id.recyclerView);
        waitFor(() -> products.getChildCount() > 0);
        View screen = main.getWindow().getDecorView();
        System.out.println("Tabs: " + texts(main.findViewById(R.id.tab_layout)));
        System.out.println("Page 建材: " + texts(page(main, 0)));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            List<String> shown = texts(window);
            // The policy text itself (the second text) is left out.
            System.out.println("Dialog: " + shown.get(0) + " / " + shown.subList(2, shown.size()));
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}

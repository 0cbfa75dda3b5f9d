/*
 * Launches the app on a 360x780dp screen and waits until the home screen shows rows. It then
 * prints every text on screen and saves the decor view as a PNG. Native graphics mode is what
 * makes drawing into the bitmap produce real pixels.
 */
package com.calbevex.tunes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calbevex.tunes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in backend, then App and MainActivity under Robolectric; waits for the
 * home rows, prints the texts on screen and saves target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartApp extends AppTestBase {

  @Test
  public void start() throws Exception {
    MainActivity activity = launch();
    waitFor(() -> hasRows(activity));

    View screen = activity.getWindow().getDecorView();
    for (String text : texts(screen)) {
      System.out.println(text);
    }
    // The bitmap takes the laid-out decor view's size. The quality argument of 100 has no effect
    // for PNG, which is lossless.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File file = new File("target/screens/home.png");
    // mkdirs creates target/screens when it is missing, so the file can be opened for writing.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file.getAbsolutePath());
  }
}

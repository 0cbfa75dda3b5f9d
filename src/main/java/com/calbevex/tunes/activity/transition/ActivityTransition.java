package com.calbevex.tunes.activity.transition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calbevex.tunes.OneImageStorage;

public class ActivityTransition {
    /**
     * Starts the target activity with the thumbnail's screen bounds and image URL as extras, so
     * the next screen can grow the image from that spot. DetailActivityTransition reads them back
     * under the same keys, so renaming one here breaks its enter animation.
     */
    public static void startWithTransition(Activity originActivity, Intent intent, ImageView imageView, Class<?> clazz, String imageUrl) {
        // Retrieve the original activities position in screen
        final int[] screenLocation = new int[2];
        imageView.getLocationOnScreen(screenLocation);

        // Start second activity and push the screen location of current running activity.
        intent.putExtra("imageUrl", imageUrl)
                .putExtra("left", screenLocation[0]).putExtra("top", screenLocation[1])
                .putExtra("width", imageView.getWidth()).putExtra("height", imageView.getHeight());

        // One image to pass between activities.
        Bitmap b = null;
        // The cast requires a BitmapDrawable. A null drawable leaves b null, and the next screen
        // then just loads the image without animating.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
        if (bitmapDrawable != null)
            b = bitmapDrawable.getBitmap();

        // Pass the image to the next activity so it can be shown during the transition.
        OneImageStorage.put(b);

        originActivity.startActivity(intent);
        // Zero for both animations turns off the system window transition, so only the hand-built
        // one shows.
        originActivity.overridePendingTransition(0, 0);
    }

    public static void startWithTransition(Activity originActivity, ImageView imageView, Class<?> clazz, String imageUrl) {
        startWithTransition(originActivity, new Intent(originActivity, clazz), imageView, clazz, imageUrl);
    }

}

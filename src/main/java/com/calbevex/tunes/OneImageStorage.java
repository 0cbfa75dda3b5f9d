/*
 * Holds one Bitmap in a static slot; get hands it out once and clears it, so later calls return
 * null until put runs again.
 */
package com.calbevex.tunes;

import android.graphics.Bitmap;

public class OneImageStorage {


    private static Bitmap bitmap;

    public static void put(Bitmap bitmap) {
        OneImageStorage.bitmap = bitmap;
    }

    public static Bitmap get() {
        Bitmap res = bitmap;
        bitmap = null;
        return res;
    }
}

/*
 * Copies the vibrant, light vibrant and dark vibrant colors out of a Palette, using white when the
 * palette is null or lacks a swatch. Callers can substitute their own default for any color that
 * ended up white.
 */
package com.calbevex.tunes.utils;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

public class CustomPalette {
    private int mVibrantColor = Color.WHITE;
    private int mLightVibrantColor = Color.WHITE;
    private int mDarkVibrantColor = Color.WHITE;

    public CustomPalette(Palette palette) {
        if (palette != null) {
            mVibrantColor = palette.getVibrantColor(Color.WHITE);
            mLightVibrantColor = palette.getLightVibrantColor(Color.WHITE);
            mDarkVibrantColor = palette.getDarkVibrantColor(Color.WHITE);
        }
    }

    public int getVibrantColor(int defaultColor) {
        // A swatch that is exactly white is treated like a missing one, so
        // getVibrantColor(Color.BLACK) returns black in both cases.
        if (mVibrantColor == Color.WHITE) {
            return defaultColor;
        }

        return mVibrantColor;
    }

    public int getLightVibrantColor(int defaultColor) {
        if (mLightVibrantColor == Color.WHITE) {
            return defaultColor;
        }
        return mLightVibrantColor;
    }

    public int getDarkVibrantColor(int defaultColor) {
        if (mDarkVibrantColor == Color.WHITE) {
            return defaultColor;
        }
        return mDarkVibrantColor;
    }
}

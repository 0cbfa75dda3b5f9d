/*
 * Loads typefaces from the assets "fonts/" folder and caches them by file name in a static map, so
 * each font file is read once per process. The named getters take the file name from string
 * resources and go through the same cache.
 */
package com.calbevex.tunes.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.calbevex.tunes.R;

import java.util.HashMap;

public class Fonts {
    private static HashMap<String, Typeface> fonts = new HashMap<>();

    public static Typeface get(String name, Context context) {
        // The cache key is the name alone; the context only matters the first time that name is
        // loaded.
        if (!fonts.containsKey(name)) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            fonts.put(name, tf);
        }
        return fonts.get(name);
    }

    public static Typeface getIranSans(Context context) {
        return get(context.getString(R.string.font_iran_sans_normal), context);
    }

    public static Typeface getIranSansLight(Context context) {
        return get(context.getString(R.string.font_iran_sans_light), context);
    }

    public static Typeface getIranSansBold(Context context) {
        return get(context.getString(R.string.font_iran_sans_bold), context);
    }

    public static Typeface getVazir(Context context) {
        return get(context.getString(R.string.font_vazir), context);
    }

    public static void setFont(TextView textView, String fontName) {
        textView.setTypeface(get(fontName, textView.getContext()));
    }

}

/*
 * Wraps a single shared Picasso instance so callers can load images by URL or drawable resource
 * without passing a Context.
 */
package com.calbevex.tunes.utils;

import com.calbevex.tunes.App;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class Raphael {

    /**
     * Built when the class loads, so App.getContext() must already return a usable context at
     * first use.
     */
    static Picasso picasso = Picasso.with(App.getContext());

    public static RequestCreator load(String url) {
        return picasso.load(url);
    }

    public static RequestCreator load(int drawableResourceId) {
        return picasso.load(drawableResourceId);
    }

    /**
     * Appends "/r/144x144" to the URL, so "x/cover" becomes "x/cover/r/144x144".
     */
    public static RequestCreator loadSmall(String url) {
        return picasso.load(url + "/r/144x144");
    }
}

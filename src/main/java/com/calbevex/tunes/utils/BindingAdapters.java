/*
 * Lets data-binding layouts set a right margin from a float, rounded to whole pixels.
 */
package com.calbevex.tunes.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("android:layout_marginRight")
    public static void setRightMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = Math.round(margin);
            view.setLayoutParams(params);
        }
    }
}

/*
 * Resizes the measured height to follow the drawable's proportions after the normal measure pass.
 */
package com.calbevex.tunes.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView as wide as its parent gives it, and as tall as its picture's aspect ratio makes it.
 */
public class ScaleImageView extends AppCompatImageView {
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Without a drawable, or with no intrinsic width (for example -1), the size from super
        // stays and no division by zero occurs.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) return;
        int width = getMeasuredWidth();
        // Uses integer math: a width of 1080 and a 1600×900 image give 1080*900/1600 = 607. The
        // height spec is ignored.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}

package com.calbevex.tunes.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calbevex.tunes.utils.Fonts;

/**
 * Text view in the app's Persian font: Iran Sans, its bold cut for bold text. Being an
 * AppCompatTextView, it takes the drawable*Compat attributes of R.styleable.FarsiTextView.
 */
public class FarsiTextView extends AppCompatTextView {
    public FarsiTextView(Context context) {
        super(context);
        applyFont();
    }

    public FarsiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public FarsiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        if (isInEditMode()) {
            return;
        }
        Typeface current = getTypeface();
        if (current != null && current.isBold()) {
            setTypeface(Fonts.getIranSansBold(getContext()));
        } else {
            setTypeface(Fonts.getIranSans(getContext()));
        }
    }
}

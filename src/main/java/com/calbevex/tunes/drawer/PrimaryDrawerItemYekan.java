/*
 * A PrimaryDrawerItemRtl whose text uses the typeface from Fonts.getVazir, applied in the
 * constructor.
 */
package com.calbevex.tunes.drawer;

import android.content.Context;

import com.calbevex.tunes.utils.Fonts;

public class PrimaryDrawerItemYekan extends PrimaryDrawerItemRtl {

    public PrimaryDrawerItemYekan(Context context) {
        withTypeface(Fonts.getVazir(context));
    }

}

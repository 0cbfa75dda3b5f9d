/*
 * A SecondaryDrawerItemRtl, so it shares that layout, with the Fonts.getVazir typeface set when
 * constructed.
 */
package com.calbevex.tunes.drawer;

import android.content.Context;

import com.calbevex.tunes.utils.Fonts;

public class SecondaryDrawerItemYekan extends SecondaryDrawerItemRtl {

    public SecondaryDrawerItemYekan(Context context) {
        withTypeface(Fonts.getVazir(context));
    }

}

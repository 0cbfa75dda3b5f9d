/*
 * Declares a cart-change notification and a purchase notification carrying the track.
 */
package com.calbevex.tunes.download;

import com.zenlemex.data.Track;

public interface TrackBoughtCallback {
    void onCartChanged();
    void onBought(Track track);
}

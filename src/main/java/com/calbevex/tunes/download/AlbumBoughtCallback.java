/*
 * Declares two no-argument notifications, one for a cart change, one for a purchase.
 */
package com.calbevex.tunes.download;

public interface AlbumBoughtCallback {
    void onCartChanged();
    void onBought();
}

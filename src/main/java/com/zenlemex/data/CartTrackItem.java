/*
 * Track-only cart line with the same price fields as CartItem but no album.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class CartTrackItem {

    public long cartId;

    public Track trackDTO;

    public double price;

    public double dollarPrice;

    public double discountedPrice;
}

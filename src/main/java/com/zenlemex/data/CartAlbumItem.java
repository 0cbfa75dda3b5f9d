/*
 * Plain data holder pairing an Album with a cart id and three separate price values.
 */
package com.zenlemex.data;

public class CartAlbumItem {

    public Album albumDTO;
    public long cartId;
    public double price;
    public double discountedPrice;
    public double dollarPrice;
}

/*
 * Pairs a bought album with its purchase date, which is kept as a string.
 */
package com.zenlemex.data;

public class PurchasedAlbumResponse {
    public Album album;
    public String purchaseDate;
}

/*
 * Gift or coupon applied to a cart, carrying cashback and discount amounts, a currency key and the
 * kind of entity it targets.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CartGift implements Serializable {

    /**
     * Values expected in entityType; nothing in this class checks entityType against them.
     */
    public static final String ENTITY_TYPE_CART = "CART";
    public static final String ENTITY_TYPE_ARTIST = "ARTIST";
    public static final String ENTITY_TYPE_ALBUM = "ALBUM";
    public static final String ENTITY_TYPE_TRACK = "TRACK";
    public static final String ENTITY_TYPE_CASHBACK= "CASHBACK";
    public static final String ENTITY_TYPE_PUBLISHER= "PUBLISHER";

    public String code;

    public String label;

    public String expDate;

    public double cashbackAmount;

    public float cashbackPercent;

    public float discountPercent;

    public double maxCashbackAmount;

    public boolean active;

    /// toman - dollar
    public String currency;

    public String entityType;

    public float publisherDiscountShare;

    public boolean packageOnly;
}

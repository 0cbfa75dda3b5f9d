/*
 * Holds a voucher's identity, status and picture, with market, final, pre-sale and special-offer
 * prices in both toman and dollar. The methods compare market price against final price to find
 * whether there is a discount and how large it is.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class Voucher implements Serializable {
    public int id;
    public String serial;
    public String name;
    public String colorCode;
    public String status;
    public double marketPrice;
    public double finalPrice;
    public double preSalePrice;
    public double specialOfferPrice;
    public double dollarMarketPrice;
    public double dollarFinalPrice;
    public double dollarPreSalePrice;
    public double dollarSpecialOfferPrice;
    public String picture;

    /**
     * Case-insensitive, so "ACTIVE" also counts; a null status gives false.
     */
    public boolean isActive() {
        return "active".equalsIgnoreCase(status);
    }

    /**
     * Exact double comparison, so any difference counts, including a final price above the market
     * price.
     */
    public boolean hasTomanDiscount() {
        return finalPrice != marketPrice;
    }

    public boolean hasDollarDiscount() {
        return dollarFinalPrice != dollarMarketPrice;
    }

    /**
     * Market price minus final price: 50000 and 45000 give 5000, and no discount gives 0.
     */
    public double getTomanGiftValue() {
        return marketPrice - finalPrice;
    }

    public double getDollarGiftValue() {
        return dollarMarketPrice - dollarFinalPrice;
    }
}

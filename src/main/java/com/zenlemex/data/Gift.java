/*
 * Gift details: type, currency, coupon credit, target album or track id and user credit.
 */
package com.zenlemex.data;

public class Gift {

    public String giftType;

    public Currency currency;

    public long couponCredit;

    public long albumId;

    public UserCredit userCredit;

    public long trackId;
}

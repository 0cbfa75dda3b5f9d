/*
 * Currency settings: key, display name and sign, plus minimum value, fraction digits, factor and
 * VAT percent, all as floats.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class Currency {

    /**
     * Possible values of key.
     */
    public static final String KEY_TOMAN = "toman";
    public static final String KEY_DOLLAR = "dollar";

    public String key;

    public String name;

    public String sign;

    public float minimumValue;

    public float fractionDigits;

    public float factor;

    public float vatPercent;
}

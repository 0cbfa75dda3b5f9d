/*
 * Applied bonus code with its use date and a CartBonusDetail describing it.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CartBonus implements Serializable {

    public String code;

    public String useDate;

    public CartBonusDetail profile;

}

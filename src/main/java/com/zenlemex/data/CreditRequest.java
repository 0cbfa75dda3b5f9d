/*
 * Request body holding a final Vouchers value passed in through its only constructor.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CreditRequest implements Serializable {

    final
    Vouchers vouchers;

    public CreditRequest(Vouchers vouchers) {
        this.vouchers = vouchers;
    }
}

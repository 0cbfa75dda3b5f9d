/*
 * Immutable wrapper around one URL string set in the constructor and read through getUrl.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CreditInvoiceURL implements Serializable {

    final
    String url;

    public CreditInvoiceURL(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

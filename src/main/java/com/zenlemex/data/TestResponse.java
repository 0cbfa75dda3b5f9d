/*
 * Holds a token and a price, both strings. They are set once in the constructor, cannot be changed
 * afterwards, and are read through getters.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class TestResponse implements Serializable {

    final String token;
    final String price;

    public TestResponse(String token, String price) {
        this.token = token;
        this.price = price;
    }

    public String getToken() {
        return token;
    }

    public String getPrice() {
        return price;
    }
}

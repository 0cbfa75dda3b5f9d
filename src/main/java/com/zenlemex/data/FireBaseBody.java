/*
 * Request body carrying a single final idToken string.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class FireBaseBody {

    final
    String idToken;

    public FireBaseBody(String idToken) {
        this.idToken = idToken;
    }
}

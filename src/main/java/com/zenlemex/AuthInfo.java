/*
 * Abstract base whose four protected getters each return an empty string unless a subclass
 * overrides them.
 */
package com.zenlemex;

public abstract class AuthInfo {

    protected String getAuthEmail() {
        return "";
    }

    protected String getAuthToken() {
        return "";
    }

    protected String getAuthPhone() {
        return "";
    }

    protected String getSource() {
        return "";
    }
}

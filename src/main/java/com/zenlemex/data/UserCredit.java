/*
 * Holds one credit entry as a key string and a float value.
 */
package com.zenlemex.data;

public class UserCredit {

    public String key;
    public float value;
}

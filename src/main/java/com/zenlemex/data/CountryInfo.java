/*
 * Country entry with a key, an ISO code and a name.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CountryInfo implements Serializable {

    public String key;

    public String iso;

    public String name;

    /**
     * Prints the three fields on separate lines; null fields appear as null.
     */
    @Override
    public String toString() {
        return "Key: " + key +
                "\n" + "iso: " + iso +
                "\n" + "name: " + name;
    }
}

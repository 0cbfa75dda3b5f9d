/*
 * Names one bought item by its id and a type string; ALBUM and TRACK are the two type values
 * defined here.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class Purchase implements Serializable {

    public static String ALBUM = "ALBUM";

    public static String TRACK = "TRACK";

    public long id;
    public String type;

    public Purchase(long id, String type) {
        this.id = id;
        this.type = type;
    }

}

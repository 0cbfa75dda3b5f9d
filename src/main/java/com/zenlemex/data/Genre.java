/*
 * Genre with id and name, nested through an optional parent Genre.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Genre implements Serializable{

    public long id;

    public String name;

    public Genre parent;
}

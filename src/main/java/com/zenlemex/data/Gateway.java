/*
 * Payment gateway entry with a key, a display name and a logo.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Gateway implements Serializable {

    public String key;

    public String name;

    public String logo;
}

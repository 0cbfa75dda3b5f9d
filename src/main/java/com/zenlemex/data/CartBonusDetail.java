/*
 * Describes a bonus: title, name, description, image, link, start and expiration dates as strings,
 * and an active flag.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class CartBonusDetail {

    public long id;

    public String title;

    public String name;

    public String desc;

    public String image;

    public String startDate;

    public String expirationDate;

    public String link;

    public boolean active;
}

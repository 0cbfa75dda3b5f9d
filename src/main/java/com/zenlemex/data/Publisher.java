/*
 * Holds a publisher's profile: id, names, picture, website, description and badge settings.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class Publisher implements Serializable{

    public long id;

    public String name;

    public String displayName;

    public String picture;

    public String website;

    public String description;

    public String badgeName;

    /**
     * Boxed Boolean, so it can be null when the value is absent, not only true or false.
     */
    public Boolean badgeEnable;

    /**
     * Prints id, name, displayName, picture, website and description; the badge fields are not
     * included.
     */
    @Override
    public String toString() {
        return "Artist{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", picture='" + picture + '\'' +
                ", picture='" + picture + '\'' +
                ", website=" + website +
                ", description=" + description +
                '}';
    }

}

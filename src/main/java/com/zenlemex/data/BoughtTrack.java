/*
 * Pairs a Track with its DownloadLink and a purchase date string.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class BoughtTrack implements Serializable {

    public Track track;

    public DownloadLink link;

    public String purchaseDate;

    public BoughtTrack() {

    }

    /**
     * Builds the DownloadLink from the two links and copies hasBought onto it; purchaseDate stays
     * null.
     */
    public BoughtTrack(boolean hasBought, Track track, String hqLink, String lqLink) {
        this.track = track;
        link = new DownloadLink(hqLink, lqLink);
        link.hasBought = hasBought;
    }
}

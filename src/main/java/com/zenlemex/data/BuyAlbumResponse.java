/*
 * Album purchase result: success and ownership flags plus an archive stream link.
 */
package com.zenlemex.data;

public class BuyAlbumResponse {

    public boolean success;
    public boolean hasBought;
    public String archiveStreamLink;
}

/*
 * Names an album for a cart change, with an optional affiliate id.
 */
package com.zenlemex.data;

public class RequestCartAlbumChange {
    public long albumId;
    public long affiliateId;

    /**
     * Leaves affiliateId at 0 when no affiliate is given.
     */
    public RequestCartAlbumChange(long albumId) {
        this.albumId = albumId;
    }

    public RequestCartAlbumChange(long albumId, long affiliateId) {
        this.albumId = albumId;
        this.affiliateId = affiliateId;
    }
}

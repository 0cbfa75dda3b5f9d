/*
 * Wraps a single track id for a cart change request.
 */
package com.zenlemex.data;

public class RequestCartTrackChange {
    public long trackId;

    public RequestCartTrackChange(long trackId) {
        this.trackId = trackId;
    }
}

/*
 * Carries one artist id both as a scalar and as a one-element array, both filled by the
 * constructor.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class ArtistId implements Serializable {

    public long[] artistIds;
    public long artistId;

    public ArtistId(long artistId) {
        this.artistIds = new long[]{artistId};
        this.artistId = artistId;
    }
}

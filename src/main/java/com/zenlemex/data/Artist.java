/*
 * Serializable artist record holding two alternative name fields and two alternative image fields,
 * with getters that pick whichever is present, plus a track count that tolerates a missing list.
 */
package com.zenlemex.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Artist implements Serializable {

    public long id;

    public String artisticName;

    public String artistImage;

    public String full_name;

    public String picture;

    public int likeCount;

    public boolean hasFollow;

    public ArrayList<Track> tracks;

    /**
     * Prefers artisticName and falls back to full_name only when artisticName is null, so an empty
     * artisticName is still returned.
     */
    public String getArtistName() {
        return artisticName != null ? artisticName : full_name;
    }

    /**
     * Uses the same null-only fallback as getArtistName: artistImage first, then picture.
     */
    public String getArtistImage() {
        return artistImage != null ? artistImage : picture;
    }

    public int getTrackCount() {
        return tracks != null ? tracks.size() : 0;
    }

    @Override
    public String toString() {
        // The tracks list is left out of this text.
        return "Artist{" +
                "id=" + id +
                ", artisticName='" + artisticName + '\'' +
                ", artistImage='" + artistImage + '\'' +
                ", full_name='" + full_name + '\'' +
                ", picture='" + picture + '\'' +
                ", likeCount=" + likeCount +
                ", hasFollow=" + hasFollow +
                '}';
    }
}

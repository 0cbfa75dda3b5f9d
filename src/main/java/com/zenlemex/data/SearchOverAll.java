/*
 * Holds one search result split across tracks, albums and artists.
 */
package com.zenlemex.data;

import java.util.List;

public class SearchOverAll {
    public List<Track> tracks;
    public List<Album> albums;
    public List<Artist> artists;

    /**
     * True only when all three lists are null or empty; a single non-empty list makes it false.
     */
    public boolean isEmpty() {
        return (tracks == null || tracks.isEmpty())
                && (albums == null || albums.isEmpty())
                && (artists == null || artists.isEmpty());
    }
}

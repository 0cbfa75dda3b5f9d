package com.zenlemex.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Album extends AbstractMusicItem implements Serializable {
    public ArrayList<Track> tracks;
    public ArrayList<Attachment> attachments;

    public static final String TYPE_SINGLE_TRACK = "SingleTrack";
    public static final String TYPE_REGULAR = "Regular";

    public String type; // SingleTrack | Regular ==> single track album is an album that contains only one track

    public Boolean badgeEnable;
    public String badgeName;

    /**
     * Returns 0 when tracks is null, so callers need no null check.
     */
    public int getTrackCount() {
        return tracks != null ? tracks.size() : 0;
    }
}

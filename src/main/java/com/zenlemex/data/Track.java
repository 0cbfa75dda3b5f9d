package com.zenlemex.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * irancellRBTCode decides isRbtEnabled. An empty code counts as absent.
 */
public class Track extends AbstractMusicItem implements Serializable {
    public long trackNumber;
    public Album album;
    public String hqHttpPath;
    public String lqHttpPath;
    public String previewHttpPath;
    public boolean blockSingleDownload;
    public String irancellRBTCode;
    public String downloadName;

    /**
     * Falls back to the English name, or the id when there is none, plus .mp4 or .mp3 when no
     * downloadName is set. Then every character other than ASCII letters, digits, dots and dashes
     * becomes an underscore, so "My Song.mp3" becomes "My_Song.mp3".
     */
    public String getDownloadName() {
        String downloadName = !TextUtils.isEmpty(this.downloadName) ? this.downloadName : (getEnglishName() != null ? getEnglishName() : String.valueOf(id)).concat(isVideoTrack() ? ".mp4" : ".mp3");
        return downloadName != null ? downloadName.replaceAll("[^a-zA-Z0-9\\.\\-]", "_") : downloadName;
    }

    public String getEnglishName() {
        // english_name wins whenever it is non-null, even when it is empty.
        return english_name == null ? englishName : english_name;
    }

    /**
     * Only the video-clip, concert and interview content types count as video. A null contentType
     * counts as audio.
     */
    public boolean isVideoTrack() {
        return contentType != null
            && (contentType.equals("video-clip")
                                            || contentType.equals("concert")
                                            || contentType.equals(
                "interview"));
    }

    public boolean canDownload() {
        return hasBought || isFree();
    }

    /**
     * A positive album_id wins, then the nested album's id, otherwise 0.
     */
    public long getAlbumId() {
        return album_id > 0 ? album_id : album != null ? album.id : 0;
    }

    public String getAlbumName() {
        return album != null ? album.name : "";
    }

    public boolean isRbtEnabled() {
        return !TextUtils.isEmpty(irancellRBTCode);
    }

}

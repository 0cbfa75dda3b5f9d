package com.zenlemex.data;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Attachment implements Serializable {
    public static final String FILE_TYPE_ZIP = "zip"; // .zip
    public static final String FILE_TYPE_VIDEO = "video";

    public static final String ATTACHMENT_TYPE_FLAC = "flac";
    public static final String ATTACHMENT_TYPE_BOOKLET = "booklet";
    public static final String ATTACHMENT_TYPE_MUSIC_VIDEO = "musicVideo";

    public long id;
    public String name;
    public String url;  // If url is present (not null, and not empty), then the attachment is ready for download
    public String attachmentType; // booklet | flac | musicVideo | ...
    public String fileType; // video | zip |
    public boolean albumOnly;

    /**
     * Readiness depends only on url being non-null and non-empty.
     */
    public boolean canDownload() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Returns null without a url; otherwise the name is guessed from the url alone, with no
     * content disposition or MIME type.
     */
    public String getFileName() {
        if (canDownload()) {
            return URLUtil.guessFileName(url, null, null);
        }
        return null;
    }

    public long getId() {
        return id;
    }
}

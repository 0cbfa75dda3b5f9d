// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

/**
 * The stored record of a download, which the downloader (and the app, for a moved file) updates.
 */
public class DownloadDetailsInfo extends DownloadInfo {

    public DownloadDetailsInfo(String id, String url, String filePath, String tag, long createTime) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
        this.tag = tag;
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * A copy that later changes to this record do not touch, for the listeners.
     */
    public DownloadDetailsInfo snapshot() {
        DownloadDetailsInfo copy = new DownloadDetailsInfo(id, url, filePath, tag, createTime);
        copy.completedSize = completedSize;
        copy.contentLength = contentLength;
        copy.status = status;
        return copy;
    }
}

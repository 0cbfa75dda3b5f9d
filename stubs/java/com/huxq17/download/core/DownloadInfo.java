// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

/**
 * What the downloader knows of one download: read-only for the app.
 */
public class DownloadInfo {
    public enum Status {WAIT, RUNNING, STOPPED, FAILED, FINISHED}

    protected String id;
    protected String url;
    protected String filePath;
    protected String tag;
    protected long createTime;
    protected long completedSize;
    protected long contentLength;
    protected Status status = Status.WAIT;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTag() {
        return tag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    /**
     * 0 while the size is not known yet.
     */
    public long getContentLength() {
        return contentLength;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isFinished() {
        return status == Status.FINISHED;
    }

    /**
     * Percent done, 0 to 100.
     */
    public int getProgress() {
        if (isFinished()) {
            return 100;
        }
        return contentLength > 0 ? (int) (completedSize * 100 / contentLength) : 0;
    }
}

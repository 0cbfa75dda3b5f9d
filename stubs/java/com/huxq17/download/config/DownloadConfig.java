// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.config;

/**
 * Settings of the downloader; build() makes them the ones in force.
 */
public class DownloadConfig {
    private static volatile DownloadConfig current = new DownloadConfig(3, 0);

    private final int maxRunningTaskNum;
    private final long minUsableStorageSpace;

    private DownloadConfig(int maxRunningTaskNum, long minUsableStorageSpace) {
        this.maxRunningTaskNum = maxRunningTaskNum;
        this.minUsableStorageSpace = minUsableStorageSpace;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    static DownloadConfig current() {
        return current;
    }

    public int getMaxRunningTaskNum() {
        return maxRunningTaskNum;
    }

    /**
     * In bytes: a download does not start with less free space than this where its file goes.
     */
    public long getMinUsableStorageSpace() {
        return minUsableStorageSpace;
    }

    public static class Builder {
        private int maxRunningTaskNum = 3;
        private long minUsableStorageSpace = 0;

        public Builder setMaxRunningTaskNum(int maxRunningTaskNum) {
            this.maxRunningTaskNum = maxRunningTaskNum;
            return this;
        }

        public Builder setMinUsableStorageSpace(long minUsableStorageSpace) {
            this.minUsableStorageSpace = minUsableStorageSpace;
            return this;
        }

        public DownloadConfig build() {
            current = new DownloadConfig(maxRunningTaskNum, minUsableStorageSpace);
            return current;
        }
    }
}

// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

import com.huxq17.download.PumpFactory;
import com.huxq17.download.core.service.IDownloadManager;

/**
 * One download asked for: the url, the target file and how to run it.
 */
public class DownloadRequest {
    private final String url;
    private final String filePath;
    private String id;
    private String tag;
    private int retryCount;
    private int retryDelayMillis;
    private boolean forceReDownload;
    private DownloadListener listener;

    private DownloadRequest(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
        this.id = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelayMillis() {
        return retryDelayMillis;
    }

    public boolean isForceReDownload() {
        return forceReDownload;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public static class DownloadGenerator {
        private final DownloadRequest request;

        public DownloadGenerator(String url, String filePath) {
            request = new DownloadRequest(url, filePath);
        }

        /**
         * The key of the download's record; the file path when not given.
         */
        public DownloadGenerator setId(String id) {
            request.id = id;
            return this;
        }

        /**
         * How many more tries after a failed one, and the pause before each.
         */
        public DownloadGenerator setRetry(int retryCount, int delayMillis) {
            request.retryCount = retryCount;
            request.retryDelayMillis = delayMillis;
            return this;
        }

        /**
         * Each download here runs over a single connection, whatever the number asked for.
         */
        public DownloadGenerator threadNum(int threadNum) {
            return this;
        }

        /**
         * Without it, a finished download whose file is still there is not fetched again.
         */
        public DownloadGenerator forceReDownload(boolean force) {
            request.forceReDownload = force;
            return this;
        }

        public DownloadGenerator tag(String tag) {
            request.tag = tag;
            return this;
        }

        public DownloadGenerator listener(DownloadListener listener) {
            request.listener = listener;
            return this;
        }

        public void submit() {
            PumpFactory.getService(IDownloadManager.class).submit(request);
        }
    }
}

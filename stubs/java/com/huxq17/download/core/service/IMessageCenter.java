// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core.service;

import android.content.Context;

import com.huxq17.download.core.DownloadInfo;
import com.huxq17.download.core.DownloadListener;

public interface IMessageCenter {
    void start(Context context);

    void register(DownloadListener listener);

    void unRegister(DownloadListener listener);

    /**
     * Tells the request's own listener (may be null), then every registered one, on the main
     * thread.
     */
    void notifyProgressChanged(DownloadInfo info, DownloadListener requestListener);
}

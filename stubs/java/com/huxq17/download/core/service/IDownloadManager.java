// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core.service;

import android.content.Context;

import com.huxq17.download.core.DownloadRequest;

public interface IDownloadManager {
    void start(Context context);

    void submit(DownloadRequest request);

    void stop(String id);

    void deleteById(String id);
}

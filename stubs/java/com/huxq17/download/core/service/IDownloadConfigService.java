// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core.service;

public interface IDownloadConfigService {
    int getMaxRunningTaskNum();

    long getMinUsableStorageSpace();
}

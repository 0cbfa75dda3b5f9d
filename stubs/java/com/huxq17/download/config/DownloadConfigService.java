// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.config;

import com.huxq17.download.core.service.IDownloadConfigService;

public class DownloadConfigService implements IDownloadConfigService {
    private DownloadConfigService() {
    }

    @Override
    public int getMaxRunningTaskNum() {
        return DownloadConfig.current().getMaxRunningTaskNum();
    }

    @Override
    public long getMinUsableStorageSpace() {
        return DownloadConfig.current().getMinUsableStorageSpace();
    }
}

// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

import com.huxq17.download.PumpFactory;
import com.huxq17.download.core.service.IMessageCenter;

/**
 * Told on the main thread of a download's progress and end. A listener given to a request hears of
 * that request; an enabled one hears of every download. getDownloadInfo is the download being
 * reported.
 */
public class DownloadListener {
    private DownloadInfo downloadInfo;
    private boolean enabled;

    public void onProgress(int progress) {
    }

    public void onSuccess() {
    }

    public void onFailed() {
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void enable() {
        if (!enabled) {
            enabled = true;
            PumpFactory.getService(IMessageCenter.class).register(this);
        }
    }

    public void disable() {
        if (enabled) {
            enabled = false;
            PumpFactory.getService(IMessageCenter.class).unRegister(this);
        }
    }

    public boolean isEnable() {
        return enabled;
    }

    void deliver(DownloadInfo info) {
        downloadInfo = info;
        switch (info.getStatus()) {
            case RUNNING:
                onProgress(info.getProgress());
                break;
            case FINISHED:
                onSuccess();
                break;
            case FAILED:
                onFailed();
                break;
            default:
                break;
        }
    }
}

// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download;

import com.huxq17.download.core.DownloadDetailsInfo;
import com.huxq17.download.core.DownloadInfo;
import com.huxq17.download.core.DownloadRequest;
import com.huxq17.download.core.service.IDownloadManager;
import com.huxq17.download.db.DBService;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the downloader.
 */
public class Pump {

    public static DownloadRequest.DownloadGenerator newRequest(String url, String filePath) {
        return new DownloadRequest.DownloadGenerator(url, filePath);
    }

    /**
     * Null when there is no record under this id.
     */
    public static DownloadInfo getDownloadInfoById(String id) {
        return DBService.getInstance().getDownloadInfo(id);
    }

    /**
     * The finished downloads, oldest first.
     */
    public static List<DownloadInfo> getDownloadedList() {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadDetailsInfo info : DBService.getInstance().getDownloadList()) {
            if (info.isFinished()) {
                result.add(info);
            }
        }
        return result;
    }

    public static void stop(String id) {
        PumpFactory.getService(IDownloadManager.class).stop(id);
    }

    /**
     * Stops the download and forgets its record; the file of a finished download stays.
     */
    public static void deleteById(String id) {
        PumpFactory.getService(IDownloadManager.class).deleteById(id);
    }
}

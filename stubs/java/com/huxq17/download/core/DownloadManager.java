// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

import android.content.Context;

import com.huxq17.download.PumpFactory;
import com.huxq17.download.core.service.IDownloadConfigService;
import com.huxq17.download.core.service.IDownloadManager;
import com.huxq17.download.core.service.IMessageCenter;
import com.huxq17.download.db.DBService;
import com.huxq17.download.utils.OKHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the submitted downloads in order, at most the configured number at a time, each fetched
 * with OkHttp into its target file. Progress goes to the record and the listeners at every whole
 * percent. A download that still fails after its retries loses its record and partial file.
 */
public class DownloadManager implements IDownloadManager {
    /**
     * Downloads are keyed by request id in tasks, which holds only queued or running ones; submit
     * ignores an id already there and, unless forced, answers a finished download whose file still
     * exists with one report instead of a new fetch. Each Task retries after the request's delay,
     * so a retry count of 2 gives at most three attempts, and each one that gets a response
     * rewrites the file from byte zero. Stop, delete, save and fail all lock the manager, and save
     * and fail check stopped inside that lock, so once stop has run a task no longer writes or
     * deletes the record.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private ExecutorService executor;

    private DownloadManager() {
    }

    @Override
    public void start(Context context) {
    }

    @Override
    public synchronized void submit(DownloadRequest request) {
        String id = request.getId();
        if (tasks.containsKey(id)) {
            return;
        }
        DBService db = DBService.getInstance();
        DownloadDetailsInfo stored = db.getDownloadInfo(id);
        if (!request.isForceReDownload() && stored != null && stored.isFinished()
                && new File(stored.getFilePath()).exists()) {
            messageCenter().notifyProgressChanged(stored.snapshot(), request.getListener());
            return;
        }
        DownloadDetailsInfo info = new DownloadDetailsInfo(id, request.getUrl(), request.getFilePath(),
                request.getTag(), System.currentTimeMillis());
        db.updateInfo(info);
        Task task = new Task(request, info);
        tasks.put(id, task);
        executor().execute(task);
    }

    /**
     * The record stays, marked stopped, until it is deleted.
     */
    @Override
    public synchronized void stop(String id) {
        Task task = tasks.remove(id);
        if (task != null) {
            task.stop();
            DownloadDetailsInfo stored = DBService.getInstance().getDownloadInfo(id);
            if (stored != null && !stored.isFinished()) {
                stored.setStatus(DownloadInfo.Status.STOPPED);
                DBService.getInstance().updateInfo(stored);
            }
        }
    }

    @Override
    public synchronized void deleteById(String id) {
        stop(id);
        DBService db = DBService.getInstance();
        DownloadDetailsInfo stored = db.getDownloadInfo(id);
        db.deleteInfo(id);
        if (stored != null && !stored.isFinished()) {
            new File(stored.getFilePath()).delete();
        }
    }

    private ExecutorService executor() {
        if (executor == null) {
            // The pool size is read at the first download, after the app has built its config.
            int size = PumpFactory.getService(IDownloadConfigService.class).getMaxRunningTaskNum();
            executor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        return executor;
    }

    private static IMessageCenter messageCenter() {
        return PumpFactory.getService(IMessageCenter.class);
    }

    private class Task implements Runnable {
        private final DownloadRequest request;
        private final DownloadDetailsInfo info;
        private volatile boolean stopped;
        private volatile Call call;

        Task(DownloadRequest request, DownloadDetailsInfo info) {
            this.request = request;
            this.info = info;
        }

        void stop() {
            stopped = true;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }

        @Override
        public void run() {
            for (int attempt = 0; !stopped; attempt++) {
                try {
                    download();
                    if (stopped) {
                        break;
                    }
                    info.setStatus(DownloadInfo.Status.FINISHED);
                    tasks.remove(info.getId(), this);
                    save();
                    report();
                    return;
                } catch (IOException e) {
                    if (stopped) {
                        break;
                    }
                    if (attempt >= request.getRetryCount()) {
                        fail(e);
                        return;
                    }
                    try {
                        Thread.sleep(request.getRetryDelayMillis());
                    } catch (InterruptedException interrupted) {
                        fail(e);
                        return;
                    }
                }
            }
        }

        /**
         * Once stopped, the task leaves the record to stop and deleteById.
         */
        private void save() {
            synchronized (DownloadManager.this) {
                if (!stopped) {
                    DBService.getInstance().updateInfo(info);
                }
            }
        }

        private void fail(IOException e) {
            e.printStackTrace();
            synchronized (DownloadManager.this) {
                if (stopped) {
                    return;
                }
                tasks.remove(info.getId(), this);
                DBService.getInstance().deleteInfo(info.getId());
                new File(info.getFilePath()).delete();
            }
            info.setStatus(DownloadInfo.Status.FAILED);
            report();
        }

        private void download() throws IOException {
            File target = new File(info.getFilePath());
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long minSpace = PumpFactory.getService(IDownloadConfigService.class).getMinUsableStorageSpace();
            if (dir != null && dir.getUsableSpace() < minSpace) {
                throw new IOException("not enough free space in " + dir);
            }
            info.setStatus(DownloadInfo.Status.RUNNING);
            info.setCompletedSize(0);
            call = OKHttpUtil.get().newCall(new Request.Builder().url(info.getUrl()).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
                }
                info.setContentLength(Math.max(0, body.contentLength()));
                save();
                report();
                int lastProgress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while (!stopped && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.setCompletedSize(info.getCompletedSize() + read);
                        if (info.getProgress() != lastProgress) {
                            lastProgress = info.getProgress();
                            save();
                            report();
                        }
                    }
                }
                if (info.getContentLength() == 0) {
                    info.setContentLength(info.getCompletedSize());
                }
            }
        }

        private void report() {
            messageCenter().notifyProgressChanged(info.snapshot(), request.getListener());
        }
    }
}

// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huxq17.download.core.service.IMessageCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands download events to the listeners on the main thread.
 */
public class MessageCenter implements IMessageCenter {
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private Handler handler;

    private MessageCenter() {
    }

    @Override
    public void start(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void register(DownloadListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unRegister(DownloadListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyProgressChanged(DownloadInfo info, DownloadListener requestListener) {
        handler.post(() -> {
            if (requestListener != null) {
                requestListener.deliver(info);
            }
            for (DownloadListener listener : listeners) {
                if (listener != requestListener) {
                    listener.deliver(info);
                }
            }
        });
    }
}

// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that every download goes through.
 */
public class OKHttpUtil {
    private static OkHttpClient client;

    public static synchronized void init(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static synchronized OkHttpClient get() {
        return client;
    }
}

package com.calbevex.tunes.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * progress is a percentage of the duration: 50 of 200000 ms gives 100000.
     */
    public static long progressToTime(int progress, long durationMs) {
        return durationMs * progress / 100;
    }

    /**
     * 125000 gives "02:05". Negative times (unknown duration) give "00:00".
     */
    public static String formatMillisAsMinutesAndSeconds(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

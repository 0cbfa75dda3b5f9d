// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the downloader's services; the app registers them by hand at start.
 */
public class PumpFactory {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void addService(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}

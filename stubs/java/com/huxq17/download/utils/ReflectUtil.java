// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.utils;

import java.lang.reflect.Constructor;

public class ReflectUtil {
    /**
     * Builds an instance through its no-argument constructor, even a non-public one.
     */
    public static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}

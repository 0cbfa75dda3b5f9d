/*
 * Serializable pair of an app number and a long version, both set by the only constructor.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class AppVersion implements Serializable {

    public long version;

    public int app;

    public AppVersion(int app, long version) {
        this.version = version;
        this.app = app;
    }
}

/*
 * Wraps a single long id in an object of its own.
 */
package com.zenlemex.data;

public class RequestId {
    public long id;

    public RequestId(long id) {
        this.id = id;
    }
}

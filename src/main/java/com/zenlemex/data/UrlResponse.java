/*
 * Wraps a single URL string.
 */
package com.zenlemex.data;

public class UrlResponse {
    public String url;
}

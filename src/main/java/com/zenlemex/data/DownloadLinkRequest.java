/*
 * Asks for download links of one item identified by an id and a type string.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class DownloadLinkRequest implements Serializable {

    public long id;

    public String type;

    public DownloadLinkRequest(long id, String type) {
        this.id = id;
        this.type = type;
    }
}

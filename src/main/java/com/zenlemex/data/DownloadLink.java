/*
 * High- and low-quality download links with a preview link, a type, and purchase and success
 * flags.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class DownloadLink implements Serializable {

    public String hqLink;

    public String lqLink;

    public String type;

    public boolean hasBought;

    public String previewLink;

    public boolean success;

    /**
     * Sets only the two links; both flags stay false and the other strings null.
     */
    public DownloadLink(String hqLink, String lqLink) {
        this.hqLink = hqLink;
        this.lqLink = lqLink;
    }
}

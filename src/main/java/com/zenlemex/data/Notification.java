/*
 * Holds one notification: message, read flag, image, time, url and type, with extra data kept as a
 * raw JSON string in payloadJson. TYPE_GENERAL and TYPE_BONUS give two type values.
 */
package com.zenlemex.data;

public class Notification {

    public static final String TYPE_GENERAL = "GENERAL";

    public static final String TYPE_BONUS = "BONUS";

    public long id;

    public String message;

    public boolean read;

    public String image;

    public String time;

    public String url;

    public String type;

    public String payloadJson;
}

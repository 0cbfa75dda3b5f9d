/*
 * Gift invoice request with a caller-chosen gateway and no payFor field, built by two factories
 * that set type to ALBUM or TRACK.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class GiftInvoiceRequest {

    public static final String TYPE_ALBUM = "ALBUM";
    public static final String TYPE_TRACK = "TRACK";

    public long id;
    public String type; // Album | Track
    public String firstName;
    public String email;
    public String mobile;
    /**
     * Has no default value; stays null unless a factory or caller sets it.
     */
    public String gateway;


    /**
     * Replaces a null email or mobile with an empty string; firstName and gateway are copied as
     * given, even when null, and id is stored unchanged.
     */
    public static GiftInvoiceRequest createGiftRequestForAlbum(long id, String email, String mobile, String firstName, String gateway) {
        GiftInvoiceRequest giftRequest = new GiftInvoiceRequest();
        giftRequest.email = email != null ? email : "";
        giftRequest.mobile = mobile != null ? mobile : "";
        giftRequest.firstName = firstName;
        giftRequest.gateway = gateway;
        giftRequest.type = TYPE_ALBUM;
        giftRequest.id = id;

        return giftRequest;
    }

    /**
     * Same as the album factory except that type becomes TRACK.
     */
    public static GiftInvoiceRequest createGiftRequestForTrack(long id, String email, String mobile, String firstName, String gateway) {
        GiftInvoiceRequest giftRequest = new GiftInvoiceRequest();
        giftRequest.email = email != null ? email : "";
        giftRequest.mobile = mobile != null ? mobile : "";
        giftRequest.firstName = firstName;
        giftRequest.gateway = gateway;
        giftRequest.type = TYPE_TRACK;
        giftRequest.id = id;

        return giftRequest;
    }
}

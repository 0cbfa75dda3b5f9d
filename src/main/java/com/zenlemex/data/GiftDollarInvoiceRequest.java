/*
 * Gift invoice request for dollar payments, built through two factories that differ only in the
 * type they set, ALBUM or TRACK. Field initializers give payFor the value GIFT and gateway the
 * value Paypal, so neither factory sets them.
 */
package com.zenlemex.data;

public class GiftDollarInvoiceRequest {

    public static final String TYPE_ALBUM = "ALBUM";
    public static final String TYPE_TRACK = "TRACK";

    public long id;
    /**
     * The factories store the uppercase constants TYPE_ALBUM or TYPE_TRACK here.
     */
    public String type; // Album | Track
    public String payFor = "GIFT";
    public String firstName;
    public String email;
    public String mobile;
    public String gateway = "Paypal";


    /**
     * Null email and mobile become empty strings, while a null firstName stays null. Example: id 7
     * with email null, mobile "x" and firstName null gives email "", mobile "x", firstName null
     * and type ALBUM.
     */
    public static GiftDollarInvoiceRequest createGiftRequestForAlbum(long id, String email, String mobile, String firstName) {
        GiftDollarInvoiceRequest giftRequest = new GiftDollarInvoiceRequest();
        giftRequest.email = email != null ? email : "";
        giftRequest.mobile = mobile != null ? mobile : "";
        giftRequest.firstName = firstName;
        giftRequest.type = TYPE_ALBUM;
        giftRequest.id = id;

        return giftRequest;
    }

    /**
     * Same as the album factory except that type becomes TRACK.
     */
    public static GiftDollarInvoiceRequest createGiftRequestForTrack(long id, String email, String mobile, String firstName) {
        GiftDollarInvoiceRequest giftRequest = new GiftDollarInvoiceRequest();
        giftRequest.email = email != null ? email : "";
        giftRequest.mobile = mobile != null ? mobile : "";
        giftRequest.firstName = firstName;
        giftRequest.type = TYPE_TRACK;
        giftRequest.id = id;

        return giftRequest;
    }
}

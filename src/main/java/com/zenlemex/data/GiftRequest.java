/*
 * Holds the data for a gift of an album or track sent to another person by email or mobile, along
 * with a captcha answer and its session id. The private constructor makes callers use the two
 * factories. The factories differ only in the type they stamp on the request: TYPE_ALBUM or
 * TYPE_TRACK.
 */
package com.zenlemex.data;

public class GiftRequest {

    public static final String TYPE_ALBUM = "ALBUM";

    public static final String TYPE_TRACK = "TRACK";

    public long id;

    public String email;

    public String mobile;

    public String firstName;

    public String message;

    public String captchaAnswer;

    /**
     * Pairs with captchaAnswer. Gson, which this package uses, serializes by field name, so the
     * snake-case name is sent as written.
     */
    public String session_id;

    public String type;

    /**
     * Private, so type can only be set to one of the two constants passed by the factories below.
     */
    private GiftRequest(long id, String email, String mobile, String firstName,
        String message, String captchaAnswer, String session_id,
        String type) {
        this.id = id;
        this.email = email;
        this.mobile = mobile;
        this.firstName = firstName;
        this.message = message;
        this.captchaAnswer = captchaAnswer;
        this.session_id = session_id;
        this.type = type;
    }

    public static GiftRequest createGiftRequestForAlbum(long id, String email,
        String mobile, String firstName, String message, String captchaAnswer,
        String session_id) {
        return new GiftRequest(id, email, mobile, firstName, message,
            captchaAnswer, session_id, TYPE_ALBUM);
    }

    public static GiftRequest createGiftRequestForTrack(long id, String email,
        String mobile, String firstName, String message, String captchaAnswer,
        String session_id) {
        return new GiftRequest(id, email, mobile, firstName, message,
            captchaAnswer, session_id, TYPE_TRACK);
    }
}

/*
 * One cart line wrapping an album or a track DTO together with its toman price, dollar price and
 * discounted price.
 */
package com.zenlemex.data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CartItem implements Serializable {

    public long cartId;

    public Album albumDTO;

    public Track trackDTO;

    public double price;

    public double dollarPrice;

    public double discountedPrice;

    /**
     * Each getter checks albumDTO before trackDTO, so an album wins if both are set, and returns
     * "-" when neither is set.
     */
    public String getTitle() {
        if (albumDTO != null) {
            return albumDTO.name;
        } else if (trackDTO != null) {
            return trackDTO.name;
        }

        return "-";
    }

    public String getArtistName() {
        if (albumDTO != null) {
            return albumDTO.getMainArtistName();
        } else if (trackDTO != null) {
            return trackDTO.getMainArtistName();
        }

        return "-";
    }

    /**
     * Falls back to the string "-" as well, not null, when there is no DTO.
     */
    public String getCoverImage() {
        if (albumDTO != null) {
            return albumDTO.primaryImage;
        } else if (trackDTO != null) {
            return trackDTO.primaryImage;
        }

        return "-";
    }
}

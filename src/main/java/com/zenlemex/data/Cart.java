/*
 * Shopping cart with three separate CartItem lists (albums, tracks, vTracks), an optional gift,
 * bonuses and cashback. Every helper treats a null list the same as an empty one, so any list may
 * be absent. The isToman flag chooses between each item's price and dollarPrice.
 * getTotalPriceWithDiscount combines getTotalPrice and getTotalDiscount, and both of those sum the
 * three lists in turn through their private helpers.
 */
package com.zenlemex.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Cart implements Serializable {

    public long id;

    public long user;

    public ArrayList<CartItem> albums;

    public ArrayList<CartItem> tracks;

    public ArrayList<CartItem> vTracks;

    public CartGift gift;

    public ArrayList<CartBonus> bonus;

    public double cashback;

    /**
     * True when any list has an item or a gift is set; bonus entries and cashback alone do not
     * make the cart filled.
     */
    public boolean isFilled() {
        return ((albums != null && albums.size() > 0) ||
            (tracks != null && tracks.size() > 0) ||
            (vTracks != null && vTracks.size() > 0) ||
                gift != null);
    }

    /**
     * This and the next two checks look only at the first item of the list and require its DTO to
     * be non-null.
     */
    public boolean hasAlbum() {
        return albums != null && albums.size() > 0 && albums.get(0).albumDTO != null;
    }

    public boolean hasTrack() {
        return tracks != null && tracks.size() > 0 && tracks.get(0).trackDTO != null;
    }

    public boolean hasVideoTrack() {
        return vTracks != null && vTracks.size() > 0 && vTracks.get(0).trackDTO != null;
    }

    /**
     * Sums list sizes, skipping null lists; the gift is not counted, so isFilled can be true while
     * this returns 0.
     */
    public int getCartCount() {
        int count = 0;
        count = albums != null && albums.size() > 0 ? count + albums.size() : count;
        count = tracks != null && tracks.size() > 0 ? count + tracks.size() : count;
        count = vTracks != null && vTracks.size() > 0 ? count + vTracks.size() : count;

        return count;
    }

    /**
     * Returns the price of the first item of the first non-empty list, in the order albums,
     * tracks, vTracks, rather than a total; 0 when all three are empty.
     */
    public double getPrice(boolean isToman) {
        if (albums != null && albums.size() > 0) {
            return isToman ? albums.get(0).price : albums.get(0).dollarPrice;
        } else if (tracks != null && tracks.size() > 0) {
            return isToman ? tracks.get(0).price : tracks.get(0).dollarPrice;
        } else if (vTracks != null && vTracks.size() > 0) {
            return isToman ? vTracks.get(0).price : vTracks.get(0).dollarPrice;
        } else {
            return 0;
        }
    }

    public double getTotalDiscount(boolean isToman) {
        return calcDiscount(albums, isToman) + calcDiscount(tracks, isToman) + calcDiscount(vTracks, isToman);
    }

    /**
     * For each item with discountedPrice above 0, adds the gap between its full price in the
     * chosen currency and discountedPrice; items with discountedPrice 0 or less add nothing.
     * Example: price 100 and discountedPrice 80 in toman add 20. Both branches subtract the same
     * discountedPrice field.
     */
    private double calcDiscount(ArrayList<CartItem> items, boolean isToman) {
        double discount = 0.0;
        if (items != null && items.size() > 0) {
            for (CartItem albumItem : items) {
                if (isToman) {
                    if (albumItem.discountedPrice > 0) {
                        discount = discount + (albumItem.price - albumItem.discountedPrice);
                    }
                } else {
                    if (albumItem.discountedPrice > 0) {
                        discount = discount + (albumItem.dollarPrice - albumItem.discountedPrice);
                    }
                }
            }
        }

        return discount;
    }

    public double getTotalPrice(boolean isToman) {
        return calcPrice(albums, isToman) + calcPrice(tracks, isToman) + calcPrice(vTracks, isToman);
    }

    /**
     * Adds price or dollarPrice of every item, ignoring discounts.
     */
    private double calcPrice(ArrayList<CartItem> items, boolean isToman) {
        double price = 0.0;
        if (items != null && items.size() > 0) {
            for (CartItem musicItem : items) {
                price = isToman ? price + musicItem.price : price + musicItem.dollarPrice;
            }
        }

        return price;
    }

    /**
     * Example: two toman items priced 100 and 50, the first with discountedPrice 80, give total
     * 150 minus discount 20, which is 130.
     */
    public double getTotalPriceWithDiscount(boolean isToman) {
        return getTotalPrice(isToman) - getTotalDiscount(isToman);
    }

    /**
     * Returns a new list with albums, then tracks, then vTracks; the cart's own lists are not
     * changed.
     */
    public List<CartItem> getTotalItems() {
        List<CartItem> items = new ArrayList<>();

        if (albums != null && albums.size() > 0) {
            items.addAll(albums);
        }

        if (tracks != null && tracks.size() > 0) {
            items.addAll(tracks);
        }

        if (vTracks != null && vTracks.size() > 0) {
            items.addAll(vTracks);
        }

        return items;
    }
}

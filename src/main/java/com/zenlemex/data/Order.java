/*
 * Groups a cart with its list of bonuses and a string saying what the payment is for.
 */
package com.zenlemex.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
    public Cart cartDTO;
    public ArrayList<CartBonus> bonus;
    public String paymentFor;
}

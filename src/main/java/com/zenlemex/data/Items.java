/*
 * Wraps a list of Item objects under the single field items.
 */
package com.zenlemex.data;

import java.util.List;

public class Items {

    public List<Item> items;

}

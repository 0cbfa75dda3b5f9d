/*
 * Groups a country's Currency with the payment gateways listed for it.
 */
package com.zenlemex.data;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CountryProfile {

    public Currency currency;

    public ArrayList<Gateway> gateways;
}

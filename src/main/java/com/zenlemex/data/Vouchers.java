/*
 * Holds a count for each of six beepon sizes, all starting at 0. Each addBeepon method replaces
 * its count rather than adding to it, and build returns this same object.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class Vouchers implements Serializable {
    int beepon_1 = 0;
    int beepon_2 = 0;
    int beepon_5 = 0;
    int beepon_10 = 0;
    int beepon_20 = 0;
    int beepon_50 = 0;

    /**
     * Overwrites the count: calling it with 2 and then 3 leaves 3, not 5.
     */
    public void addBeepon_1(int beepon_1) {
        this.beepon_1 = beepon_1;
    }
    public void addBeepon_2(int beepon_2) {
        this.beepon_2 = beepon_2;
    }
    public void addBeepon_5(int beepon_5) {
        this.beepon_5 = beepon_5;
    }
    public void addBeepon_10(int beepon_10) {
        this.beepon_10 = beepon_10;
    }
    public void addBeepon_20(int beepon_20) {
        this.beepon_20 = beepon_20;
    }
    public void addBeepon_50(int beepon_50) {
        this.beepon_50 = beepon_50;
    }
    /**
     * Returns this instance itself, not a copy, so later setter calls still change the returned
     * object.
     */
    public Vouchers build() {
        return this;
    }
}

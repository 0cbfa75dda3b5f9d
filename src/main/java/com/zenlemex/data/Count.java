/*
 * Response holding a success flag and an integer count.
 */
package com.zenlemex.data;

@SuppressWarnings("unused")
public class Count {

    public boolean success;
    public int count;
}

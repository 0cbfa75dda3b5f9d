/*
 * Response holder with a success flag and the like count as a string.
 */
package com.zenlemex.data;

import java.io.Serializable;

public class ArtistLikeCount implements Serializable {

    public boolean success;

    public String count;

}

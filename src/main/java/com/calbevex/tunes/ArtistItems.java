/*
 * Empty public class with no fields or methods.
 */
package com.calbevex.tunes;

public class ArtistItems {

}

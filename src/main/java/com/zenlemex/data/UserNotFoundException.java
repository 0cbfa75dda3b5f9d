/*
 * Checked exception with no fields or constructors of its own, so callers must catch it or declare
 * it.
 */
package com.zenlemex.data;

public class UserNotFoundException extends Exception {

}

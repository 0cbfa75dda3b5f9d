/*
 * Package-private contract for objects that accept a login input string and a password through
 * setters.
 */
package com.zenlemex.data;

interface LoginDTO {

    void setInput(String input);

    void setPassword(String password);
}

/*
 * Serializable two-value enum naming a high and a normal quality.
 */
package com.calbevex.tunes.download;

import java.io.Serializable;

public enum Quality implements Serializable {
    HIGH, NORMAL
}

/*
 * Subclasses FileProvider without changes, giving it its own class name.
 */
package com.calbevex.tunes.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

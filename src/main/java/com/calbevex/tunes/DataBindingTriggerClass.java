/*
 * An empty class with no fields, methods or behavior.
 */
package com.calbevex.tunes;

public class DataBindingTriggerClass {
}

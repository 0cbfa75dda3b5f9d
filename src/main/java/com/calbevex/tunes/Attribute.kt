/*
 * Holds one named analytics value, which can also be a nested list of attributes.
 */
package com.calbevex.tunes

data class Attribute(
        var name:String? =null,
        var value:Any? = null
)

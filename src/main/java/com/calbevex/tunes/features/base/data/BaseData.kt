/*
 * Empty open base type that other data classes can extend.
 */
package com.calbevex.tunes.features.base.data

open class BaseData

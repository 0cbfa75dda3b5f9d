/*
 * Open base type for one-off events a view model sends.
 */
package com.calbevex.tunes.features.base.framework

open class BaseEvent

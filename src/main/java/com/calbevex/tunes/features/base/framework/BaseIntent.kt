/*
 * Open base type for intents passed to a view model's sendIntent.
 */
package com.calbevex.tunes.features.base.framework

open class BaseIntent

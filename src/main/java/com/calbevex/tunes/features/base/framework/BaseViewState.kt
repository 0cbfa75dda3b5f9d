/*
 * Open base type for states a view model posts to its view.
 */
package com.calbevex.tunes.features.base.framework

open class BaseViewState

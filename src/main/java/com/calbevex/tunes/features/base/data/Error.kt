/*
 * A closed set of failure kinds: a ZenlemexError, a database throwable, or an unknown exception
 * that may be null.
 */
package com.calbevex.tunes.features.base.data

import com.zenlemex.data.ZenlemexError

sealed class Error {

	data class Zenlemex(val error: ZenlemexError): Error()

	data class DataBase(val throwable: Throwable): Error()

	data class Unknown(val throwable: Exception? = null): Error()
}

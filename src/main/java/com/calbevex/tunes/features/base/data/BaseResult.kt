/*
 * Wraps a result; success depends only on error being null, not on data.
 */
package com.calbevex.tunes.features.base.data

data class BaseResult<DATA: Any>(
	val data: DATA? = null,
	val error: Error? = null
) {
	val isSuccessFull: Boolean
		get() = error == null
}

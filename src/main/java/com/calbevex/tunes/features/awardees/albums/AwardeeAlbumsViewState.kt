/*
 * Holds the albums screen's loading flag, accumulated album list and error flag, all changeable in
 * place.
 */
package com.calbevex.tunes.features.awardees.albums

import com.calbevex.tunes.features.base.framework.BaseViewState
import com.zenlemex.data.Album

data class AwardeeAlbumsViewState(
    var isLoading: Boolean,
    val albums: ArrayList<Album>,
    var isError: Boolean
    ) : BaseViewState()

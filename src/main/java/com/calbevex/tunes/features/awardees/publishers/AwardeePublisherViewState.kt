/*
 * Holds the publisher screen's loading flag, publisher list and error flag, all changeable in
 * place.
 */
package com.calbevex.tunes.features.awardees.publishers

import com.calbevex.tunes.features.base.framework.BaseViewState
import com.zenlemex.data.Publisher

data class AwardeePublisherViewState(
    var isLoading: Boolean,
    val items: ArrayList<Publisher>,
    var isError: Boolean
) : BaseViewState()

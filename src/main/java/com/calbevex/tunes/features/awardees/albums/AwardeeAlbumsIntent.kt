/*
 * Defines the intents the awardee albums view model accepts: load the next page, or refresh.
 */
package com.calbevex.tunes.features.awardees.albums

import com.calbevex.tunes.features.base.framework.BaseIntent

sealed class AwardeeAlbumsIntent: BaseIntent() {
    object LoadMore: AwardeeAlbumsIntent()
    object Refresh: AwardeeAlbumsIntent()
}

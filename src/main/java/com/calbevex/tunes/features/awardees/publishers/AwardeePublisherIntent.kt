/*
 * Lists the two actions the publisher screen can request: refresh and load more.
 */
package com.calbevex.tunes.features.awardees.publishers

import com.calbevex.tunes.features.base.framework.BaseIntent

sealed class AwardeePublisherIntent : BaseIntent() {
    object Refresh : AwardeePublisherIntent()
    object LoadMore : AwardeePublisherIntent()
}

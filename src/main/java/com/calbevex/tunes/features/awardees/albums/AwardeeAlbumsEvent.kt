/*
 * Declares the sealed base type for awardee albums screen events, built on BaseEvent.
 */
package com.calbevex.tunes.features.awardees.albums

import com.calbevex.tunes.features.base.framework.BaseEvent

sealed class AwardeeAlbumsEvent: BaseEvent()

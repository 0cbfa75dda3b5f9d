/*
 * Declares the event base type for the publisher screen, with no subtypes defined.
 */
package com.calbevex.tunes.features.awardees.publishers

import com.calbevex.tunes.features.base.framework.BaseEvent

sealed class AwardeePublisherEvent : BaseEvent() {}

/*
 * Names two event kinds: page view and scroll.
 */
package com.calbevex.tunes

enum class EventType {
    PAGE_VIEW, SCROLL
}

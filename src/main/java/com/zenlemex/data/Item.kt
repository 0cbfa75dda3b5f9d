/*
 * Describes a promo or banner entry. stringValue holds a type letter and a numeric id separated by
 * "-", for example "A-12", and it is split again on every access.
 */
package com.zenlemex.data

class Item {
  var id: Long = 0
  var key: String? = null
  var fileUrl: String? = null
  var stringValue: String? = null

  enum class PromoItemType {
    ALBUM, SINGLE, ARTIST, UNKNOWN
  }

  /**
   * Throws if stringValue is null. "S-42" and "T-42" both give SINGLE.
   */
  val promoItemType: PromoItemType
    get() = when (stringValue!!.split("-").toTypedArray()[0]) {
      "A" -> PromoItemType.ALBUM
      "S", "T" -> PromoItemType.SINGLE
      "R" -> PromoItemType.ARTIST
      else -> PromoItemType.UNKNOWN
    }
  /**
   * Throws if stringValue is null, has no "-", or has a non-numeric second part.
   */
  val promoItemId: Long
    get() = stringValue!!.split("-").toTypedArray()[1].toLong()

  enum class BannerType {
    HERO, SIDEKICK, UNKNOWN
  }

  val bannerType: BannerType
    get() = if (key == "B1") BannerType.HERO else if (key == "B2") BannerType.SIDEKICK else BannerType.UNKNOWN
}

/*
 * Holds the shared fields of a purchasable music item: identity, names, artists, cover image, and
 * paired rial and dollar price fields. The status string is compared case-insensitively against
 * three constants to set the presale, coming-soon and special-offer flags. Those flags then choose
 * which stored price each derived price property returns. Equality and hashing use only the id.
 */
package com.zenlemex.data

import com.zenlemex.data.kotlin.DTO
import java.io.Serializable

open class AbstractMusicItem : DTO(), Serializable {

  @JvmField
  var id: Long = 0
  @JvmField
  var name: String? = null
  var status: String? = null
  @JvmField
  var englishName: String? = null
  @JvmField
  var english_name: String? = null
  @JvmField
  var contentType: String? = null
  var album_type: String? = null
  @JvmField
  var album_id: Long = 0
  @JvmField
  var firstArtists: List<Artist>? = null
  @JvmField
  var primaryImage: String? = null
  private val TAG = this.javaClass.simpleName
  var marketPrice = 0
  var finalPrice = 0
  var preSalePrice = 0
  var specialOfferPrice = 0
  var priceToComplete = 0
  var dollarFinalPrice = 0
  var dollarSpecialOfferPrice = 0
  var dollarPriceToComplete = 0
  var dollarPreSalePrice = 0
  @JvmField
  var hasBought = false
  val isInPresale: Boolean
    get() = PRE_SALE.equals(status, ignoreCase = true)
  val isComingSoon: Boolean
    get() = COMING_SOON.equals(status, ignoreCase = true)
  val isSpecialOffer: Boolean
    get() = SPECIAL_OFFER.equals(status, ignoreCase = true)
  /**
   * Joins each artist's artisticName with the separator shown, placed only between names; returns
   * null when the artist list is null or empty.
   */
  val mainArtistName: String?
    get() {
      if (hasArtist()) {
        val builder = StringBuilder()
        for (artist in firstArtists!!) {
          if (builder.length > 0) {
            builder.append(" و ")
          }
          builder.append(artist.artisticName)
        }
        return builder.toString()
      }
      return null
    }

  override fun toString(): String {
    return id.toString() + " - " + name + " - " + englishName + " - " + primaryImage + " - "
  }

  /**
   * Two items with the same id are equal even if every other field differs. hashCode uses only the
   * id to match.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is AbstractMusicItem) {
      id == other.id
    } else super.equals(other)
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  fun hasArtist(): Boolean {
    return firstArtists != null && firstArtists!!.isNotEmpty()
  }

  /**
   * Looks only at the final prices; presale, special-offer and to-complete prices are ignored
   * here.
   */
  fun isFree(): Boolean {
    return dollarFinalPrice == 0 && finalPrice == 0
  }

  val rialPrice: Long
    get() = if (isInPresale) preSalePrice.toLong() else finalPrice.toLong()
  val dollarPrice: Long
    get() = if (isInPresale) dollarPreSalePrice.toLong() else dollarFinalPrice.toLong()

  /**
   * True only when the item is both bought and still in presale.
   */
  fun isPreBoughtByUser(): Boolean {
    return hasBought && isInPresale
  }

  /**
   * Precedence works like this: a positive priceToComplete wins first. Otherwise a special-offer
   * status selects specialOfferPrice. Otherwise rialPrice is used, which picks between presale and
   * final. Example: priceToComplete 0, status SPECIAL_OFFER, specialOfferPrice 800 gives 800.
   */
  val rialSalePrice: Long
    get() = if (priceToComplete > 0) priceToComplete.toLong() else if (isSpecialOffer) specialOfferPrice.toLong() else rialPrice

  val dollarSalePrice: Long
    get() = if (dollarPriceToComplete > 0) dollarPriceToComplete.toLong() else if (isSpecialOffer) dollarSpecialOfferPrice.toLong() else dollarPrice

  companion object {
    private const val COMING_SOON = "COMING_SOON"
    private const val PRE_SALE = "PRE_SALE"
    private const val SPECIAL_OFFER = "SPECIAL_OFFER"
  }
}

/*
 * Immutable album record holding catalog names, several price figures each paired with a dollar
 * counterpart, purchase state, badge display fields and nested artist, attachment and track lists.
 */
package com.calbevex.tunes.features.base.domain

/**
 * Generated equals and hashCode read every property, including the ArrayList attachments and
 * tracks, so later changes to those lists change the results.
 */
data class AlbumModel(
    val id: Long,
    val name: String?,
    val englishName: String?,
    val marketPrice: Int,
    val finalPrice: Int,
    val preSalePrice: Int,
    val dollarFinalPrice: Int,
    val dollarPreSalePrice: Int,
    val primaryImage: String?,
    val firstArtists: List<ArtistModel>?,
    val status: String?,
    val albumId: Long,
    val albumType: String?,
    val contentType: String?,
    val hasBought: Boolean,
    val priceToComplete: Int,
    val dollarPriceToComplete: Int,
    val specialOfferPrice: Int,
    val dollarSpecialOfferPrice: Int,
    val attachments: ArrayList<AttachmentModel>?,
    val type: String,
    val tracks: ArrayList<TrackModel>?,
    val badgeEnable: Boolean,
    val badgeName: String?,
)

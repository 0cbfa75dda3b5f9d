/*
 * Holds one track's data as an immutable value: ids, names, integer prices with dollar
 * counterparts, image and audio paths, artists, album and purchase flags.
 */
package com.calbevex.tunes.features.base.domain

/**
 * No parameter has a default, so every caller passes all 27 values; only the reference-typed
 * fields may be null, and the generated equals compares every field, including the album and
 * artist list.
 */
data class TrackModel(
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
    val previewHttpPath: String?,
    val hqHttpPath: String?,
    val lqHttpPath: String?,
    val downloadName: String?,
    val album: AlbumModel?,
    val blockSingleDownload: Boolean,
    val trackNumber: Long,
    val irancellRBTCode: String?
)

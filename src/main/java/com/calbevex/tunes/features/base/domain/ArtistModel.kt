/*
 * Immutable artist record; only id and fullName are non-nullable.
 */
package com.calbevex.tunes.features.base.domain

data class ArtistModel(
    val id: Long,
    val fullName: String,
    val image: String?,
    val likeCount: Int?,
    val hasFollow: Boolean?,
    val tracks: List<TrackModel>?,
)

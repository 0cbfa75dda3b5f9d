/*
 * Converts between network DTOs and domain models for tracks, albums, artists and attachments, in
 * both directions. The toModel functions read each field, choosing one of two parallel fields
 * where the DTO has both, and recurse into nested artists, albums, tracks and attachments. The
 * toDto functions copy the values back and write the same value into both parallel fields. Track,
 * album and artist conversions call each other, so one call converts the whole nested graph the
 * object holds.
 */
package com.calbevex.tunes.features.tracks.data

import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.base.domain.ArtistModel
import com.calbevex.tunes.features.base.domain.AttachmentModel
import com.calbevex.tunes.features.base.domain.TrackModel
import com.zenlemex.data.Album
import com.zenlemex.data.Artist
import com.zenlemex.data.Attachment
import com.zenlemex.data.Track

/*
 * Mapping functions between the DTOs of the 'com.zenlemex.data' package
 * and the models of the 'base.domain' package, in both directions.
 */

/**
 * Converts a [Track] DTO (Network Entity) to a [TrackModel] (UI Model).
 */
fun Track.toModel(): TrackModel {
    // englishName uses english_name when it is non-null and falls back to englishName otherwise,
    // e.g. english_name null and englishName "Song" gives "Song". A null firstArtists or album
    // stays null instead of becoming empty.
    return TrackModel(
        id = this.id,
        name = this.name,
        englishName = this.english_name ?: this.englishName,
        marketPrice = this.marketPrice,
        finalPrice = this.finalPrice,
        preSalePrice = this.preSalePrice,
        dollarFinalPrice = this.dollarFinalPrice,
        dollarPreSalePrice = this.dollarPreSalePrice,
        primaryImage = this.primaryImage,
        firstArtists = this.firstArtists?.map { it.toModel() },
        status = this.status,
        albumId = this.album_id,
        albumType = this.album_type,
        contentType = this.contentType,
        hasBought = this.hasBought,
        priceToComplete = this.priceToComplete,
        dollarPriceToComplete = this.dollarPriceToComplete,
        specialOfferPrice = this.specialOfferPrice,
        dollarSpecialOfferPrice = this.dollarSpecialOfferPrice,
        previewHttpPath = this.previewHttpPath,
        hqHttpPath = this.hqHttpPath,
        lqHttpPath = this.lqHttpPath,
        downloadName = this.downloadName,
        album = this.album?.toModel(),
        blockSingleDownload = this.blockSingleDownload,
        trackNumber = this.trackNumber,
        irancellRBTCode = this.irancellRBTCode
    )
}

/**
 * Converts an [Artist] DTO (Network Entity) to an [ArtistModel] (UI Model).
 */
fun Artist.toModel(): ArtistModel {
    // fullName prefers artisticName and then full_name; if both are null, the !! throws
    // NullPointerException and any enclosing track or album conversion fails with it. image
    // likewise prefers artistImage over picture.
    return ArtistModel(
        id = this.id,
        fullName = (this.artisticName ?: this.full_name)!!,
        image = this.artistImage ?: this.picture,
        likeCount = this.likeCount,
        hasFollow = this.hasFollow,
        tracks = this.tracks?.map { it.toModel() }
    )
}

/**
 * Converts an [Album] DTO (Network Entity) to an [AlbumModel] (UI Model).
 */
fun Album.toModel(): AlbumModel {
    // attachments and tracks are copied into new ArrayLists, while firstArtists stays the List
    // returned by map; any null list stays null.
    return AlbumModel(
        id = this.id,
        name = this.name,
        englishName = this.english_name ?: this.englishName,
        marketPrice = this.marketPrice,
        finalPrice = this.finalPrice,
        preSalePrice = this.preSalePrice,
        dollarFinalPrice = this.dollarFinalPrice,
        dollarPreSalePrice = this.dollarPreSalePrice,
        primaryImage = this.primaryImage,
        firstArtists = this.firstArtists?.map { it.toModel() },
        status = this.status,
        albumId = this.album_id,
        albumType = this.album_type,
        contentType = this.contentType,
        hasBought = this.hasBought,
        priceToComplete = this.priceToComplete,
        dollarPriceToComplete = this.dollarPriceToComplete,
        specialOfferPrice = this.specialOfferPrice,
        dollarSpecialOfferPrice = this.dollarSpecialOfferPrice,
        attachments = this.attachments?.map { it.toModel() }?.let { ArrayList(it) },
        type = this.type,
        tracks = this.tracks?.map { it.toModel() }?.let { ArrayList(it) },
        badgeEnable = this.badgeEnable,
        badgeName = this.badgeName
    )
}

/**
 * Converts an [Attachment] DTO (Network Entity) to an [AttachmentModel] (UI Model).
 */
fun Attachment.toModel(): AttachmentModel {
    // A plain field-for-field copy with no defaults or fallbacks.
    return AttachmentModel(
        id = this.id,
        albumOnly = this.albumOnly,
        attachmentType = this.attachmentType,
        fileType = this.fileType,
        name = this.name,
        url = this.url
    )
}

/**
 * Converts an [AttachmentModel] (UI Model) back to an [Attachment] DTO (Network Entity).
 */
fun AttachmentModel.toDto(): Attachment {
    // The DTO is created empty and filled through setters, so toModel on the result gives back the
    // same six values.
    val attachment = Attachment()
    attachment.albumOnly = this.albumOnly
    attachment.attachmentType = this.attachmentType
    attachment.fileType = this.fileType
    attachment.id = this.id
    attachment.name = this.name
    attachment.url = this.url
    return attachment
}

/**
 * Converts an [ArtistModel] (UI Model) back to an [Artist] DTO (Network Entity).
 */
fun ArtistModel.toDto(): Artist {
    // Both image fields and both name fields receive the same value, so toModel after toDto
    // returns the same fullName and image. A null hasFollow becomes false and a null likeCount
    // becomes 0, so unknown values come back as explicit ones after a round trip.
    val artist = Artist()
    artist.id = this.id
    artist.artistImage = this.image
    artist.picture = this.image
    artist.full_name = this.fullName
    artist.artisticName = this.fullName
    artist.hasFollow = this.hasFollow ?: false
    artist.likeCount = this.likeCount ?: 0
    // Each track goes through TrackModel.toDto, and the result is an ArrayList or null.
    artist.tracks = this.tracks?.map { it.toDto() }?.let { ArrayList(it) }
    return artist
}

/**
 * Converts a [TrackModel] (UI Model) back to a [Track] DTO (Network Entity).
 */
fun TrackModel.toDto(): Track {
    // The English name is written to both spellings, so Track.toModel finds it whichever field it
    // checks first.
    val track = Track()
    track.id = this.id
    track.name = this.name
    track.englishName = this.englishName
    track.english_name = this.englishName
    track.marketPrice = this.marketPrice
    track.finalPrice = this.finalPrice
    track.preSalePrice = this.preSalePrice
    track.dollarFinalPrice = this.dollarFinalPrice
    track.dollarPreSalePrice = this.dollarPreSalePrice
    track.primaryImage = this.primaryImage
    track.firstArtists = this.firstArtists?.map { it.toDto() }
    track.status = this.status
    track.album_id = this.albumId
    track.album_type = this.albumType
    track.contentType = this.contentType
    track.hasBought = this.hasBought
    track.priceToComplete = this.priceToComplete
    track.dollarPriceToComplete = this.dollarPriceToComplete
    track.specialOfferPrice = this.specialOfferPrice
    track.dollarSpecialOfferPrice = this.dollarSpecialOfferPrice
    track.previewHttpPath = this.previewHttpPath
    track.hqHttpPath = this.hqHttpPath
    track.lqHttpPath = this.lqHttpPath
    track.downloadName = this.downloadName
    // AlbumModel.toDto converts that album's own tracks as well, so nesting depth follows the
    // model graph.
    track.album = this.album?.toDto()
    track.blockSingleDownload = this.blockSingleDownload
    track.trackNumber = this.trackNumber
    track.irancellRBTCode = this.irancellRBTCode
    return track
}

/**
 * Converts an [AlbumModel] (UI Model) back to an [Album] DTO (Network Entity).
 */
fun AlbumModel.toDto(): Album {
    // Mirrors Album.toModel in reverse: attachments and tracks become new ArrayLists, firstArtists
    // stays the mapped List, and null lists stay null.
    val album = Album()
    album.id = this.id
    album.name = this.name
    album.englishName = this.englishName
    album.english_name = this.englishName
    album.marketPrice = this.marketPrice
    album.finalPrice = this.finalPrice
    album.preSalePrice = this.preSalePrice
    album.dollarFinalPrice = this.dollarFinalPrice
    album.dollarPreSalePrice = this.dollarPreSalePrice
    album.primaryImage = this.primaryImage
    album.firstArtists = this.firstArtists?.map { it.toDto() }
    album.status = this.status
    album.album_id = this.albumId
    album.album_type = this.albumType
    album.contentType = this.contentType
    album.hasBought = this.hasBought
    album.priceToComplete = this.priceToComplete
    album.dollarPriceToComplete = this.dollarPriceToComplete
    album.specialOfferPrice = this.specialOfferPrice
    album.dollarSpecialOfferPrice = this.dollarSpecialOfferPrice
    album.attachments = this.attachments?.map { it.toDto() }?.let { ArrayList(it) }
    album.type = this.type
    album.tracks = this.tracks?.map { it.toDto() }?.let { ArrayList(it) }
    album.badgeEnable = this.badgeEnable
    album.badgeName = this.badgeName
    return album
}

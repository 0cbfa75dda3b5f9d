/*
 * Declares suspending lookups by numeric id for one album, one album's tracks, one track, and an
 * artist's tracks and albums. The artist lookups also take an Int total, and every result is
 * wrapped in BaseResult.
 */
package com.calbevex.tunes.features.tracks.domain

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.base.domain.TrackModel

interface TracksDataSource {
    suspend fun getAlbumInfo(albumId: Long): BaseResult<AlbumModel>

    suspend fun listAlbumTracks(albumId: Long): BaseResult<List<TrackModel>>

    suspend fun getTrackInfo(trackId: Long): BaseResult<TrackModel>

    suspend fun listArtistTracks(artistId: Long, total: Int): BaseResult<List<TrackModel>>

    suspend fun listArtistAlbum(artistId: Long, total: Int): BaseResult<List<AlbumModel>>
}

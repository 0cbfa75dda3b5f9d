/*
 * Invoked like a function, it passes the album id unchanged to the repository's listAlbumTracks
 * and returns that BaseResult of tracks as is.
 */
package com.calbevex.tunes.features.tracks.usecase

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.TrackModel
import com.calbevex.tunes.features.tracks.data.TracksRepository

class GetListAlbumTracksUseCase(private val repo: TracksRepository) {

    suspend operator fun invoke(albumId: Long): BaseResult<List<TrackModel>> {
        return repo.listAlbumTracks(albumId)
    }
}

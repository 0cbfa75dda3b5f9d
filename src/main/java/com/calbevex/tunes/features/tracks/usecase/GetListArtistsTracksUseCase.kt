/*
 * Invoked like a function, it passes the artist id and total unchanged to the repository's
 * listArtistTracks and returns its BaseResult of tracks as is.
 */
package com.calbevex.tunes.features.tracks.usecase

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.TrackModel
import com.calbevex.tunes.features.tracks.data.TracksRepository

class GetListArtistsTracksUseCase(private val repo: TracksRepository) {

    suspend operator fun invoke(artistId: Long, total: Int): BaseResult<List<TrackModel>> {
        return repo.listArtistTracks(artistId, total)
    }
}

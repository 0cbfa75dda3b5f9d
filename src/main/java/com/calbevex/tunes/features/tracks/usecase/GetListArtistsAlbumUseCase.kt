/*
 * Invoked like a function, it passes the artist id and total unchanged to the repository's
 * listArtistAlbum and returns its BaseResult of albums as is.
 */
package com.calbevex.tunes.features.tracks.usecase

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.tracks.data.TracksRepository

class GetListArtistsAlbumUseCase(private val repo: TracksRepository) {

    suspend operator fun invoke(artistId: Long, total: Int): BaseResult<List<AlbumModel>> {
        return repo.listArtistAlbum(artistId, total)
    }
}

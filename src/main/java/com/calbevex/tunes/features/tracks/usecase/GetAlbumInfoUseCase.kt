/*
 * Invoked like a function, it passes the album id unchanged to the repository's getAlbumInfo and
 * returns that BaseResult as it comes.
 */
package com.calbevex.tunes.features.tracks.usecase

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.tracks.data.TracksRepository

class GetAlbumInfoUseCase(private val repo: TracksRepository) {

    suspend operator fun invoke(albumId: Long): BaseResult<AlbumModel> {
        return repo.getAlbumInfo(albumId)
    }
}

package com.calbevex.tunes.features.tracks.data

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.base.domain.TrackModel
import com.calbevex.tunes.features.tracks.domain.TracksDataSource

/**
 * Implementation of [TracksDataSource] that handles track-related operations.
 * It serves as a bridge between the domain layer and the actual data source (Network).
 *
 * @property network The data source implementation (Network) that performs the operations.
 */
class TracksRepository(
    private val network: TracksDataSourceNetworkImp
) : TracksDataSource {

    /**
     * Retrieves all tracks from a specific album via the network data source.
     */
    override suspend fun listAlbumTracks(albumId: Long): BaseResult<List<TrackModel>> {
        // Plain pass-through with no caching or mapping. Whatever BaseResult the network returns,
        // success or failure, reaches the caller unchanged.
        return network.listAlbumTracks(albumId)
    }

    /**
     * Retrieves all tracks from a specific artist via the network data source.
     */
    override suspend fun listArtistTracks(artistId: Long, total: Int): BaseResult<List<TrackModel>> {
        // total is forwarded without checks, so any limit on it is applied by the network source.
        return network.listArtistTracks(artistId, total)
    }

    /**
     * Retrieves a list of albums by a specific artist via the network data source.
     */
    override suspend fun listArtistAlbum(artistId: Long, total: Int): BaseResult<List<AlbumModel>> {
        // total is forwarded without checks, as in listArtistTracks.
        return network.listArtistAlbum(artistId, total)
    }

    /**
     * Retrieves detailed information about a specific album via the network data source.
     */
    override suspend fun getAlbumInfo(albumId: Long): BaseResult<AlbumModel> {
        return network.getAlbumInfo(albumId)
    }

    /**
     * Retrieves detailed information about a specific track via the network data source.
     */
    override suspend fun getTrackInfo(trackId: Long): BaseResult<TrackModel> {
        return network.getTrackInfo(trackId)
    }
}

/*
 * Implements TracksDataSource by calling the Zenlemex network services and wrapping each outcome
 * in BaseResult. Each method follows one path: make the suspended request, map a successful
 * non-null, non-String body to domain models with toModel, hand an unsuccessful response to
 * requestAndMap on Dispatchers.IO, and turn any thrown exception other than cancellation into
 * Error.Unknown. Album tracks, album info and track info prefer the optional authService, while
 * artist tracks and artist albums use the plain service. The two services are the only shared
 * state, and the methods need no particular call order.
 */
package com.calbevex.tunes.features.tracks.data

import com.calbevex.tunes.features.base.data.BaseResult
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.base.domain.AlbumModel
import com.calbevex.tunes.features.base.domain.TrackModel
import com.calbevex.tunes.features.base.framework.requestAndMap
import com.calbevex.tunes.features.tracks.domain.TracksDataSource
import com.zenlemex.ZenlemexAuthService
import com.zenlemex.ZenlemexService
import com.zenlemex.data.Album
import com.zenlemex.data.Track
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * authService is nullable; when it is null, every method uses service alone.
 */
class TracksDataSourceNetworkImp(
    private val service: ZenlemexService,
    private val authService: ZenlemexAuthService?,
) : TracksDataSource {
    override suspend fun listAlbumTracks(
        albumId: Long
    ): BaseResult<List<TrackModel>> = try {
        // Prefer the authenticated service when one is available
        val response = authService?.let {
            // The elvis below calls service when authService is null or when this let yields null.
            authService.listAlbumTracksSuspended(albumId)
        } ?: service.listAlbumTracksSuspended(albumId)
        if (response.isSuccessful) {
            val body = response.body()
            // Empty or plain-text bodies yield an empty result
            if (body != null && (body as Any) !is String) {
                BaseResult(
                    body.map { it.toModel() }
                )
            } else {
                BaseResult()
            }
        } else {
            // Failed responses are not mapped here; requestAndMap produces the result, and
            // withContext returns it unchanged after running on the IO dispatcher.
            withContext(Dispatchers.IO) {
                response.requestAndMap()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception thrown by the call or by the mapping is returned as Error.Unknown
        // instead of leaving the suspend function; cancellation still propagates.
        BaseResult(error = Error.Unknown(e))
    }


    override suspend fun listArtistTracks(
        artistId: Long,
        total: Int
    ): BaseResult<List<TrackModel>> = try {
        // Unlike listAlbumTracks, this always uses the unauthenticated service, and total is
        // forwarded unchanged.
        val response = service.listArtistsTracksSuspended(artistId, total)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && (body as Any) !is String) {
                BaseResult(
                    body.map { it.toModel() }
                )
            } else {
                BaseResult()
            }
        } else {
            withContext(Dispatchers.IO) {
                response.requestAndMap()
            }
        }
    } catch (e: CancellationException) {
        // This clause must stay above catch (e: Exception), because CancellationException is an
        // Exception and the later clause would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        BaseResult(error = Error.Unknown(e))
    }

    override suspend fun listArtistAlbum(
        artistId: Long,
        total: Int
    ): BaseResult<List<AlbumModel>> = try {
        // Follows the same flow as listArtistTracks, mapping each album through toModel instead of
        // each track.
        val response = service.listArtistsAlbumsSuspended(artistId, total)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && (body as Any) !is String) {
                BaseResult(
                    body.map { it.toModel() }
                )
            } else {
                BaseResult()
            }
        } else {
            withContext(Dispatchers.IO) {
                response.requestAndMap()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        BaseResult(error = Error.Unknown(e))
    }

    override suspend fun getAlbumInfo(
        albumId: Long
    ): BaseResult<AlbumModel> = try {
        val response = authService?.let {
            authService.getAlbumInfoSuspended(albumId)
        } ?: service.getAlbumInfoSuspended(albumId)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && (body as Any) !is String) {
                // The body is a single object, so toModel is applied once rather than over a list.
                BaseResult(
                    body.toModel()
                )
            } else {
                BaseResult()
            }
        } else {
            withContext(Dispatchers.IO) {
                response.requestAndMap()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        BaseResult(error = Error.Unknown(e))
    }

    override suspend fun getTrackInfo(trackId: Long): BaseResult<TrackModel> = try {
        val response = authService?.let {
            // Uses the same authenticated-first choice as listAlbumTracks and getAlbumInfo.
            authService.getTrackInfoSuspended(trackId)
        } ?: service.getTrackInfoSuspended(trackId)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && (body as Any) !is String) {
                BaseResult(
                    body.toModel()
                )
            } else {
                BaseResult()
            }
        } else {
            withContext(Dispatchers.IO) {
                response.requestAndMap()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        BaseResult(error = Error.Unknown(e))
    }
}

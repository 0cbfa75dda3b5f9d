/*
 * Runs the tracks use cases against the test backend through a real repository, network data
 * source and shared client singleton, as MusicItemFragment combines them. Each repository gets an
 * auth object or null; null leaves the data source without an auth service. The auth test shows
 * that the service built from a token stays cached until it is cleared.
 */
package com.zenlemex

import com.calbevex.tunes.AppTestBase
import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.tracks.data.TracksDataSourceNetworkImp
import com.calbevex.tunes.features.tracks.data.TracksRepository
import com.calbevex.tunes.features.tracks.usecase.GetAlbumInfoUseCase
import com.calbevex.tunes.features.tracks.usecase.GetListAlbumTracksUseCase
import com.calbevex.tunes.features.tracks.usecase.GetTrackInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend client against the stand-in backend, through the tracks use cases as MusicItemFragment joins them. */
@RunWith(RobolectricTestRunner::class)
class ZenlemexTest : AppTestBase() {

    /**
     * The mutable token lets one auth object report different tokens across calls, while the
     * source stays fixed.
     */
    private val user = object : AuthInfo() {
        var token = ""
        override fun getAuthToken() = token
        override fun getSource() = "GOOGLE_PLAY"
    }

    /**
     * A new repository is built on each call, but its services come from the singleton, so a
     * cached auth service outlives any one repository.
     */
    private fun repository(auth: AuthInfo?) = TracksRepository(
        TracksDataSourceNetworkImp(
            Zenlemex.getInstance().getNewService("GOOGLE_PLAY"),
            auth?.let { Zenlemex.getInstance().getAuthService(it) },
        )
    )

    /** Runs a use case as the app does, its answer coming back through the main looper. */
    private fun <T> await(block: suspend () -> T): T {
        // Unconfined runs the block on the calling thread until its first suspension. waitFor then
        // polls until the deferred completes, and runBlocking only unwraps the finished result or
        // rethrows its failure.
        val result = GlobalScope.async(Dispatchers.Unconfined) { block() }
        waitFor { result.isCompleted }
        return runBlocking { result.await() }
    }

    @Test
    fun albumTracksAreThoseOfTheAskedAlbum() {
        val result = await { GetListAlbumTracksUseCase(repository(null))(1002) }
        assertEquals(listOf("Granite", "Moss"), result.data!!.map { it.name })
    }

    @Test
    fun unknownAlbumGivesTheApiError() {
        // Album 9 is unknown, so the error carries the API code 3404 and names albumId as the
        // failing parameter.
        val error = await { GetAlbumInfoUseCase(repository(null))(9) }.error as Error.Zenlemex
        assertEquals(3404, error.error.code)
        assertEquals("albumId", error.error.parameter)
    }

    @Test
    fun authServiceSendsTheSavedTokenAndFollowsItAfterClear() {
        Zenlemex.getInstance().clearAuthService()
        user.token = "t-1"
        // This first call after clearing builds the auth service with t-1, which is sent as a
        // bearer header.
        assertEquals("Paper Boats", await { GetTrackInfoUseCase(repository(user))(6002) }.data!!.name)
        assertEquals("Bearer t-1", backend.lastHeader(Zenlemex.HEADER_TOKEN))
        user.token = "t-2"
        await { GetTrackInfoUseCase(repository(user))(6002) }
        // The change to t-2 is not picked up here, because the service built with t-1 is reused.
        // Only after clearAuthService does the next call send t-2.
        assertEquals("Bearer t-1", backend.lastHeader(Zenlemex.HEADER_TOKEN))
        Zenlemex.getInstance().clearAuthService()
        await { GetTrackInfoUseCase(repository(user))(6002) }
        assertEquals("Bearer t-2", backend.lastHeader(Zenlemex.HEADER_TOKEN))
    }
}

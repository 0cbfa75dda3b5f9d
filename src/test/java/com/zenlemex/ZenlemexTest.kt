package com.zenlemex

import com.calbevex.tunes.features.base.data.Error
import com.calbevex.tunes.features.tracks.data.TracksDataSourceNetworkImp
import com.calbevex.tunes.features.tracks.data.TracksRepository
import com.calbevex.tunes.features.tracks.usecase.GetAlbumInfoUseCase
import com.calbevex.tunes.features.tracks.usecase.GetListAlbumTracksUseCase
import com.calbevex.tunes.features.tracks.usecase.GetTrackInfoUseCase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import standin.BackendServer

/** The backend client against the stand-in backend, through the tracks use cases as MusicItemFragment joins them. */
class ZenlemexTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            Zenlemex.getInstance().baseUrl = backend.url()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val user = object : AuthInfo() {
        var token = ""
        override fun getAuthToken() = token
        override fun getSource() = "GOOGLE_PLAY"
    }

    private fun repository(auth: AuthInfo?) = TracksRepository(
        TracksDataSourceNetworkImp(
            Zenlemex.getInstance().getNewService("GOOGLE_PLAY"),
            auth?.let { Zenlemex.getInstance().getAuthService(it) },
        )
    )

    @Test
    fun albumTracksAreThoseOfTheAskedAlbum() = runBlocking {
        val result = GetListAlbumTracksUseCase(repository(null))(1002)
        assertEquals(listOf("Granite", "Moss"), result.data!!.map { it.name })
    }

    @Test
    fun unknownAlbumGivesTheApiError() = runBlocking {
        val error = GetAlbumInfoUseCase(repository(null))(9).error as Error.Zenlemex
        assertEquals(3404, error.error.code)
        assertEquals("albumId", error.error.parameter)
    }

    @Test
    fun authServiceSendsTheSavedTokenAndFollowsItAfterClear() = runBlocking {
        Zenlemex.getInstance().clearAuthService()
        user.token = "t-1"
        assertEquals("Paper Boats", GetTrackInfoUseCase(repository(user))(6002).data!!.name)
        assertEquals("Bearer t-1", backend.lastHeader(Zenlemex.HEADER_TOKEN))
        user.token = "t-2"
        GetTrackInfoUseCase(repository(user))(6002)
        assertEquals("Bearer t-1", backend.lastHeader(Zenlemex.HEADER_TOKEN))
        Zenlemex.getInstance().clearAuthService()
        GetTrackInfoUseCase(repository(user))(6002)
        assertEquals("Bearer t-2", backend.lastHeader(Zenlemex.HEADER_TOKEN))
    }
}

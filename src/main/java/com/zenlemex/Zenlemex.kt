package com.zenlemex

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the two services of the store's backend. The address is set by the app (its Settings)
 * before the first call; setting it again drops the services built so far. The public services
 * are kept per source; the auth service is kept for the credentials it was built with until
 * clearAuthService().
 */
class Zenlemex private constructor() {

    private val services = HashMap<String, ZenlemexService>()
    private var authService: ZenlemexAuthService? = null

    @set:Synchronized
    var baseUrl: String? = null
        set(value) {
            field = value
            services.clear()
            authService = null
        }

    @Synchronized
    fun getNewService(source: String): ZenlemexService =
        services.getOrPut(source) { build(mapOf(HEADER_SOURCE to source)).create(ZenlemexService::class.java) }

    /**
     * An empty token is sent as no token (logged-out use).
     */
    @Synchronized
    fun getAuthService(info: AuthInfo): ZenlemexAuthService {
        authService?.let { return it }
        val token = info.authToken.orEmpty()
        val headers = mapOf(
            HEADER_TOKEN to if (token.isEmpty()) "" else "Bearer $token",
            HEADER_EMAIL to info.authEmail.orEmpty(),
            HEADER_PHONE to info.authPhone.orEmpty(),
            HEADER_SOURCE to info.source.orEmpty()
        )
        return build(headers).create(ZenlemexAuthService::class.java).also { authService = it }
    }

    @Synchronized
    fun clearAuthService() {
        authService = null
    }

    private fun build(headers: Map<String, String>): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            headers.forEach { (name, value) -> if (value.isNotEmpty()) request.header(name, value) }
            chain.proceed(request.build())
        }
        StethoHelper.getInterceptor()?.let { client.addNetworkInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .client(client.build())
            // Callbacks run on the main thread, as Retrofit's own Android default does on a device.
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        const val HEADER_TOKEN = "Authorization"
        const val HEADER_EMAIL = "X-Auth-Email"
        const val HEADER_PHONE = "X-Auth-Phone"
        const val HEADER_SOURCE = "X-Source"

        private val sInstance = Zenlemex()

        @JvmStatic
        fun getInstance(): Zenlemex = sInstance

        @get:JvmName("instance")
        val instance: Zenlemex
            get() = sInstance
    }
}

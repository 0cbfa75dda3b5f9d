package com.calbevex.tunes

import com.calbevex.tunes.features.login.data.LoginRepository
import com.calbevex.tunes.features.login.framework.LoginDataSourceNetworkImp
import com.zenlemex.Zenlemex
import com.zenlemex.ZenlemexAuthService
import com.zenlemex.ZenlemexService

object AppSL {
    /**
     * Throws if Zenlemex.instance or the returned service is null; each call reads
     * SavedUser.get() again, so it follows the current user.
     */
    fun getAuthService(): ZenlemexAuthService = Zenlemex.instance!!.getAuthService(SavedUser.get())!!

    val apiService: ZenlemexService get() = Zenlemex.instance!!.getNewService("GOOGLE_PLAY")!!

    /**
     * Nothing is cached here; each call requests both services again.
     */
    fun getLoginDataSourceNetworkImp() = LoginDataSourceNetworkImp(
        apiService,
        getAuthService()
    )

    val loginRepository get() = LoginRepository(getLoginDataSourceNetworkImp())
}

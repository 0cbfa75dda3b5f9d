/*
 * Returns no interceptor and does nothing on init, so callers must handle null.
 */
package com.calbevex.tunes

import android.content.Context
import okhttp3.Interceptor

object StethoHelper {
    @JvmStatic
    fun getInterceptor(): Interceptor?{
        return null
    }

    @JvmStatic
    fun init(context: Context) {
    }
}

package com.calbevex.tunes.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the device has a connected network; false for a null context.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context?): Boolean {
    val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

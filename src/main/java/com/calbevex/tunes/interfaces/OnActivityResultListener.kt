/*
 * Receives activity results: request code, result code and optional intent.
 */
package com.calbevex.tunes.interfaces

import android.content.Intent

interface OnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

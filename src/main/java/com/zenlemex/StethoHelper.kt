/*
 * Offers a do-nothing debugging hook: init ignores its context, and getInterceptor always returns
 * null.
 */
package com.zenlemex

import android.content.Context

import kotlin.jvm.JvmStatic

import okhttp3.Interceptor

@Suppress("unused")
object StethoHelper {

  @JvmStatic
  fun getInterceptor(): Interceptor? = null

  @JvmStatic
  fun init(context: Context) {
    // Do nothing
  }
}

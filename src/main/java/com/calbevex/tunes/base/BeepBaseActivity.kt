/*
 * Reports an analytics screen view on each resume if a screen name is set, and starts and stops
 * Glide requests along with the activity's start and stop. It passes the back press on to the
 * normal handling only when no attached fragment refuses it.
 */
package com.calbevex.tunes.base

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.calbevex.tunes.interfaces.IBackCheckableFragment
import com.calbevex.tunes.utils.analytics.Analytics
import com.bumptech.glide.Glide

open class BeepBaseActivity : AppCompatActivity() {
  override fun onResume() {
    super.onResume()
    sendScreenView()
  }

  val screenName: String?
    get() = null

  private fun sendScreenView() {
    val screenName = screenName
    if (!TextUtils.isEmpty(screenName)) {
      Analytics.sendScreenView(this, screenName)
    }
  }

  override fun onStart() {
    super.onStart()
    Glide.with(this).onStart()
  }

  override fun onStop() {
    Glide.with(this).onStop()
    super.onStop()
  }

  override fun onBackPressed() {
    if (allowBackAction()) {
      super.onBackPressed()
    }
  }

  /**
   * Returns false at the first attached fragment that implements IBackCheckableFragment and
   * refuses. Fragments without that interface are ignored, and with no fragments back is allowed.
   */
  protected open fun allowBackAction(): Boolean {
    val fragmentsList = supportFragmentManager.fragments
    if (fragmentsList.size > 0) {
      for (fragment in fragmentsList) {
        if (fragment is IBackCheckableFragment) {
          if (!fragment.allowBackAction()) {
            return false
          }
        }
      }
    }
    return true
  }

  protected val isValidActivity: Boolean
    get() = !isDestroyed && !isFinishing
}

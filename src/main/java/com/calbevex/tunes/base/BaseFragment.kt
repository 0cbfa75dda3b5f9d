/*
 * Base fragment that reports a screen view to analytics on each resume when getScreenName returns
 * a non-empty name. It also offers navigation helpers that act only while the fragment is
 * attached.
 */
package com.calbevex.tunes.base

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.calbevex.tunes.R
import com.calbevex.tunes.utils.analytics.Analytics

open class BaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        sendScreenView()
    }

    private fun sendScreenView() {
        val screenName = getScreenName()
        if (!TextUtils.isEmpty(screenName)) {
            Analytics.sendScreenView(activity, screenName)
        }
    }

    /**
     * True only while the fragment is attached, not being removed, and has a context;
     * finishFragment pops the navHost back stack only then.
     */
    protected val isValidFragment: Boolean
        protected get() = !isDetached && !isRemoving && context != null

    protected fun finishFragment() {
        val activity = activity
        if (activity != null && isValidFragment) {
            Navigation.findNavController(activity, R.id.navHost).popBackStack()
        }
    }

    protected fun findNavController(): NavController? {
        // Returns null when there is no activity, instead of looking up the nav controller.
        return activity?.let { NavHostFragment.findNavController(this) }
    }

    open fun getScreenName(): String? {
        return null
    }
}

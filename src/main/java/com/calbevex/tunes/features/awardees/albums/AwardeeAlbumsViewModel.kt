/*
 * Fetches awardee albums page by page from the API service into one mutable state object, pushing
 * it to the view after each change. The first load runs from init. LoadMore advances the page
 * before loading, while Refresh reloads the current page. Each load first publishes a loading
 * state, then appends the returned albums or flags an error.
 */
package com.calbevex.tunes.features.awardees.albums

import androidx.lifecycle.viewModelScope
import com.calbevex.tunes.AppSL
import com.calbevex.tunes.features.base.framework.BaseViewModel
import com.zenlemex.ZenlemexService
import kotlinx.coroutines.launch

class AwardeeAlbumsViewModel : BaseViewModel<AwardeeAlbumsViewState, AwardeeAlbumsIntent, AwardeeAlbumsEvent>() {
    private val mState: AwardeeAlbumsViewState = AwardeeAlbumsViewState(true, arrayListOf(), false)
    private val mApi: ZenlemexService = AppSL.apiService
    private var mPage: Long = 1L
    /**
     * Cleared when a page returns fewer than REQUEST_COUNT items, for example 12 of 20. After
     * that, loadData and LoadMore both do nothing.
     */
    private var isLoadMoreAvailable = true

    init {
        loadData()
    }

    companion object {
        private const val REQUEST_COUNT = 20L
    }

    private fun loadData() {
        if (!isLoadMoreAvailable) return

        mState.isError = false
        mState.isLoading = true
        updateViewState(mState)

        viewModelScope.launch {
            val response =
                try {
                    mApi.listAwardeeAlbumsSuspended(mPage, REQUEST_COUNT)
                } catch (throws: Throwable) {
                    null
                }
            if (response != null) {
                mState.isLoading = false
                if (response.isSuccessful && response.body() != null) {
                    mState.albums.addAll(response.body()!!)
                    mState.isError = false
                    // A full page means more items may follow
                    isLoadMoreAvailable = response.body()!!.size == REQUEST_COUNT.toInt()
                } else {
                    mState.isError = true
                }
            } else {
                mState.isError = true
                mState.isLoading = false
            }
            updateViewState(mState)
        }
    }

    override fun onNewIntent(intent: AwardeeAlbumsIntent) {
        when (intent) {
            AwardeeAlbumsIntent.LoadMore -> {
                // Checked before mPage++ so the page number does not advance when no load will
                // follow.
                if (!isLoadMoreAvailable) return
                mPage++
                loadData()
            }
            AwardeeAlbumsIntent.Refresh -> {
                loadData()
            }
        }
    }
}

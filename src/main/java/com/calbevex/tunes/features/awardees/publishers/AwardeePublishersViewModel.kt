/*
 * Fetches awardee publishers page by page from the API service and appends each page to a single
 * state object, which is published through updateViewState. LoadMore moves the offset forward by
 * one page before loading. Refresh repeats the request at the current offset. Paging stops for
 * good once a page comes back shorter than the page size.
 */
package com.calbevex.tunes.features.awardees.publishers

import androidx.lifecycle.viewModelScope
import com.calbevex.tunes.AppSL
import com.calbevex.tunes.features.base.framework.BaseViewModel
import kotlinx.coroutines.launch

class AwardeePublishersViewModel : BaseViewModel<AwardeePublisherViewState, AwardeePublisherIntent, AwardeePublisherEvent>() {

    private val mApi = AppSL.apiService
    /**
     * The same mutable instance is changed and published again for every update, so items build up
     * across pages.
     */
    private val mState = AwardeePublisherViewState(
        isLoading = false,
        items = ArrayList(),
        isError = false
    )
    private var mFromOffset = 0
    /**
     * Also the threshold that decides whether more pages exist.
     */
    private val mLength = 20
    private var isLoadMoreAvailable: Boolean = true

    init {
        // The first page is requested as soon as the view model is created.
        loadData()
    }

    override fun onNewIntent(intent: AwardeePublisherIntent) {
        when (intent) {
            AwardeePublisherIntent.LoadMore -> {
                if (!isLoadMoreAvailable) return

                // For example, the offset goes 0, then 20, then 40.
                mFromOffset += mLength
                loadData()
            }
            AwardeePublisherIntent.Refresh -> loadData()
        }
    }

    private fun loadData() {
        // Once the end is reached this also blocks Refresh.
        if (!isLoadMoreAvailable) return

        mState.apply {
            isError = false
            isLoading = true
        }
        // Loading is published before the request so the view can show progress right away.
        updateViewState(mState)

        viewModelScope.launch {
            // A thrown exception becomes a null response and is handled as an error below.
            val response = runCatching {
                mApi.listAwardeePublishersSuspended(mFromOffset, mLength)
            }.getOrNull()

            if (response != null) {
                mState.isLoading = false
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    mState.apply {
                        isError = false
                        items.addAll(body)
                    }

                    // A page of 20 leaves paging on, while a page of 7 turns it off.
                    isLoadMoreAvailable = body.size == mLength
                } else {
                    // A failed or empty-bodied response keeps the loaded items and leaves the
                    // paging flag unchanged.
                    mState.isError = true
                }
            } else {
                mState.apply {
                    isLoading = false
                    isError = true
                }
            }
            updateViewState(mState)
        }
    }
}

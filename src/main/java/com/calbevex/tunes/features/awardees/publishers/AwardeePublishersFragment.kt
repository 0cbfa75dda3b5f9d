/*
 * Shows awardee publishers in a three-column grid that loads more pages as the list is scrolled.
 * The view model publishes one view state, and the observer turns its loading flag, item list and
 * error flag into progress bars, an error snackbar and an empty-list message. The adapter turns
 * reaching the end of the list into a LoadMore intent and turns a tap into navigation that carries
 * the chosen publisher. Analytics events are sent when the view is created and on each load-more
 * request.
 */
package com.calbevex.tunes.features.awardees.publishers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.databinding.AwardeePublishersFragmentBinding
import com.calbevex.tunes.features.awardees.AwardeesFragmentDirections
import com.calbevex.tunes.utils.RtlGridLayoutManager
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.visible
import com.zenlemex.data.Publisher
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class AwardeePublishersFragment : Fragment() {

    private val viewModel by viewModels<AwardeePublishersViewModel>()
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var mBinding: AwardeePublishersFragmentBinding
    /**
     * Held by the fragment rather than the view, so the observer fills it with the full item list
     * again after the view is recreated.
     */
    private val adapter = object : PublishersAdapter() {
        // Sends the intent and logs a scroll event on every call, even when the view model ignores
        // the intent because no further pages remain.
        override fun onLoadMore() {
            viewModel.sendIntent(AwardeePublisherIntent.LoadMore)
            sendPageScrolledAppMetricaEvent()
        }

        override fun onItemClick(publisher: Publisher) {
            // The tapped publisher travels as a navigation argument to the publisher screen.
            findNavController().navigate(
                AwardeesFragmentDirections
                    .actionAwardeePublisherFragmentToPublisherFragment()
                    .setPublisher(publisher)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AwardeePublishersFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = RtlGridLayoutManager(context = requireContext(), spanCount = 3)
        mBinding.recyclerView.adapter = adapter

        // Logged each time the view is created, together with the current login status.
        sendPageViewAppMetricaEvent()
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            mBinding.apply {
                // During loading the linear bar always shows, and the circular one shows only when
                // nothing is listed yet. The first page shows both bars, while a later page shows
                // only the linear one.
                if (state.isLoading) {
                    linearProgressBar.visible()
                    if (state.items.isEmpty()) circularProgressBar.visible() else circularProgressBar.gone()
                } else {
                    circularProgressBar.gone()
                    linearProgressBar.gone()
                }
            }

            // The snackbar is indefinite, and any dismissal sends Refresh, including a tap on the
            // retry action, whose own body is empty.
            if (state.isError) {
                Snackbar
                    .make(
                        /* view = */ view,
                        /* resId = */ R.string.message_error_on_connecting,
                        /* duration = */ BaseTransientBottomBar.LENGTH_INDEFINITE
                    )

                    .setAction(R.string.action_retry) { }
                    .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            viewModel.sendIntent(AwardeePublisherIntent.Refresh)
                        }
                    })
                    .show()
            }

            // Each emission hands over the complete item list, not only the newly added items.
            adapter.setItems(state.items)

            // The empty message appears only after loading ends without an error and with no
            // items.
            if (!state.isError && !state.isLoading && state.items.isEmpty()) {
                mBinding.noDataMessageView.visible()
            } else {
                mBinding.noDataMessageView.gone()
            }
        }
    }

    //region AppMetrica
    private fun sendPageViewAppMetricaEvent() = EventHelper.sendAppMetricaEvent(
        event = "AwardeePublishers-PageView",
        Attribute(
            name = "IsUserLoggedIn",
            value = SavedUser.isLoggedIn()
        )
    )

    /**
     * Called only from the adapter's onLoadMore.
     */
    private fun sendPageScrolledAppMetricaEvent() =
        EventHelper.sendAppMetricaEvent(event = "AwardeePublishers-Scrolled")
    //endregion
}

/*
 * Shows a three-column grid of awardee albums that follows AwardeeAlbumsViewModel's viewState, and
 * sends scrolling and errors back to the view model as intents. onViewCreated sets up the adapter,
 * layout, spacing and an endless-scroll listener, then observes the state to toggle the progress
 * bars, an error snackbar and an empty-data message. The fragment is also the adapter's reaction
 * listener: album clicks navigate to the album screen, and ring-back-tone clicks open an
 * activation dialog. Analytics events are sent once per page view and on each load-more.
 */
package com.calbevex.tunes.features.awardees.albums

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.MusicItemAdapter
import com.calbevex.tunes.databinding.AwardeeAlbumsFragmentBinding
import com.calbevex.tunes.features.awardees.AwardeesFragmentDirections
import com.calbevex.tunes.features.irancell.presentation.IrancellRBTActivationDialogFragment
import com.calbevex.tunes.interfaces.OnMusicItemReaction
import com.calbevex.tunes.utils.EndlessScrollListener
import com.calbevex.tunes.utils.RtlGridLayoutManager
import com.calbevex.tunes.utils.SpaceItemDecoration
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.visible
import com.zenlemex.data.Album
import com.zenlemex.data.Track
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class AwardeeAlbumsFragment : Fragment(), OnMusicItemReaction<Album> {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: AwardeeAlbumsFragmentBinding
    private val viewModel: AwardeeAlbumsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AwardeeAlbumsFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this fragment as the listener routes item clicks back to onMusicItemClick and
        // onRBTClick.
        val adapter = MusicItemAdapter(this, null, mBinding.recyclerView)
        mBinding.recyclerView.adapter = adapter

        // Three columns, vertical, not reversed.
        val layoutManager = RtlGridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager

        val decoration = SpaceItemDecoration.Builder()
            .withSpaceInDp(5)
            .hasEndPadding(false)
            .hasStartPadding(false)
            .build()
        mBinding.recyclerView.addItemDecoration(decoration)

        mBinding.recyclerView.addOnScrollListener(object :
            EndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun scrollUp() {
            }

            override fun scrollDown() {
            }

            // Each load-more request also logs a scroll analytics event, so the count follows page
            // requests, not raw scrolling.
            override fun onLoadMore() {
                viewModel.sendIntent(AwardeeAlbumsIntent.LoadMore)
                sendPageScrolledAppMetricaEvent()
            }
        })
        sendPageViewAppMetricaEvent()
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner) {
            // The linear bar shows during any load, and the circular one only while the list is
            // still empty: loading with 0 albums shows both, loading with 12 shows only the linear
            // bar.
            if (it.isLoading) {
                mBinding.linearProgressBar.visible()
                if (it.albums.isEmpty()) {
                    mBinding.circularProgressBar.visible()
                } else {
                    mBinding.circularProgressBar.gone()
                }
            } else {
                mBinding.circularProgressBar.gone()
                mBinding.linearProgressBar.gone()
            }
            // A new indefinite snackbar is built each time a state with isError arrives.
            if (it.isError) {
                Snackbar.make(view, R.string.message_error_on_connecting, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.action_retry) {
                        // The retry itself is sent when the snackbar is dismissed
                    }
                    .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        // This runs for any dismissal (action tap, swipe or replacement), so
                        // Refresh is sent whether or not the user tapped retry.
                        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            viewModel.sendIntent(AwardeeAlbumsIntent.Refresh)
                        }
                    })
                    .show()
            }
            // Each state replaces the whole list and redraws every item.
            adapter.setItems(it.albums)
            adapter.notifyDataSetChanged()
            // The empty message appears only once things settle: not loading, no error and zero
            // albums.
            if (!it.isError && !it.isLoading && it.albums.isEmpty()) {
                mBinding.noDataMessageView.visible()
            } else {
                mBinding.noDataMessageView.gone()
            }
        }
    }

    override fun onMusicItemClick(
        item: Album?,
        position: Int,
        coverImageView: ImageView?,
        rowHeaderText: String?
    ) {
        // The clicked album, possibly null, is passed as the navigation argument; position, cover
        // and header text are not used.
        val action = AwardeesFragmentDirections.actionAwardeeAlbumFragmentToAlbumFragment().setAlbum(item)
        findNavController().navigate(action)
    }

    private fun sendPageViewAppMetricaEvent() {
        // Records whether the user was logged in at the moment the page was viewed.
        EventHelper.sendAppMetricaEvent("AwardeeAlbums-PageView",
            Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()),
        )
    }

    fun sendPageScrolledAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("AwardeeAlbums-Scrolled",)
    }

    override fun onRBTClick(item: Track?) {
        // A null track does nothing; otherwise the dialog gets the id as text, name, main artist
        // and RBT code, and is shown in the child fragment manager.
        item?.let { track ->
            IrancellRBTActivationDialogFragment.newInstance(track.id.toString(),track.name,track.mainArtistName,track.irancellRBTCode).apply {
                show(this@AwardeeAlbumsFragment.childFragmentManager)
            }

        }
    }
}

/*
 * Lists the signed-in user's notifications in pages of ITEMS_PER_PAGE and asks for the next page
 * whenever the endless scroll listener reports the end of the list. onCreate sends a page-view
 * event and then either finishes at once for a guest or builds the list and requests page 0. Each
 * request goes through controller().post with the auth service for the saved user, and its
 * presenter updates mCurrentPage, mAllItemsLoaded and the adapter. mBinding and mAdapter are
 * lateinit and set only on the logged-in path, so the other members rely on onCreate having taken
 * that path.
 */
package com.calbevex.tunes.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.adapters.NotificationsAdapter
import com.calbevex.tunes.base.BaseActivity
import com.calbevex.tunes.databinding.ActivityNotificationsBinding
import com.calbevex.tunes.dataflow.DataPresenter
import com.calbevex.tunes.dialogs.ConfirmationDialog
import com.calbevex.tunes.utils.EndlessScrollListener
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.zenlemex.data.Notification

class NotificationsActivity : BaseActivity() {

    lateinit var mBinding: ActivityNotificationsBinding
    lateinit var mAdapter: NotificationsAdapter

    /**
     * Zero-based index of the page last requested; onLoadMore raises it before a load and a failed
     * load lowers it again.
     */
    var mCurrentPage: Int = 0
    /**
     * Becomes true when a page comes back shorter than ITEMS_PER_PAGE; after that, onLoadMore
     * requests nothing more.
     */
    var mAllItemsLoaded: Boolean = false

    var OnDeleteAllClick: View.OnClickListener = View.OnClickListener{
        ConfirmationDialog(this@NotificationsActivity, R.string.message_clear_notifications_confirm, R.string.action_delete, R.string.action_cancel, object : ConfirmationDialog.ConfirmCallback {
            override fun onConfirm() {
                Analytics.sendEvent("Notification", "click_delete_all_notifications")
                mAdapter.clearAllNotifications()
                // The list is emptied and the empty state shown before the server call is made,
                // and the presenter ignores the result, so the screen neither waits for nor reacts
                // to the server's answer.
                mBinding.showLoading = false
                mBinding.isEmpty = true
                mBinding.removeAllNotificationsButton.visibility = View.GONE
                controller()!!.post(Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!.removeAllNotifications(), object : DataPresenter<Any>() {
                    override fun present(data: Any) {

                    }
                })
            }
            override fun onCancel() {

            }
            override fun onDismissByOutsideTouch() {
            }
        }).show()
    }

    override fun getScreenName(): String {
        return "page_notification"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page-view event is sent before the login check, so it is recorded for guests too,
        // even though they are sent away at once.
        sendPageViewAppMetricaEvent()
        if (SavedUser.isLoggedIn()) {
            // The binding is created only for a logged-in user; a guest gets finish() with no
            // layout set.
            mBinding = ActivityNotificationsBinding.inflate(layoutInflater)
            setContentView(mBinding.root)
            setupToolbar()
            setupNotificationsRecycler()
            mBinding.showLoading = true
            loadNotifications()
        } else {
            finish()
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("NotificationActivity-PageView")
    }

    private fun setupToolbar() {
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.removeAllNotificationsButton.setOnClickListener(OnDeleteAllClick)
    }

    private fun setupNotificationsRecycler() {
        mAdapter = NotificationsAdapter(null)
        val layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        mBinding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun scrollUp() {
            }

            override fun scrollDown() {
            }

            override fun onLoadMore() {
                if (!mAllItemsLoaded) {
                    // The page is raised before loading so that loadNotifications reads the new
                    // value; after page 1 has loaded, the next call asks for page 2.
                    mCurrentPage++
                    loadNotifications()
                }
            }
        })
    }

    internal fun loadNotifications() {
        Analytics.sendEvent("Notification", "request_load_notifications_start", null, mCurrentPage.toString())
        // The offset is the page times the page size, so page 2 requests 12 items starting at item
        // 24.
        controller()!!.post(
                Zenlemex.getInstance()!!.getAuthService(SavedUser.get())!!
                        .getNotifications(mCurrentPage * ITEMS_PER_PAGE, ITEMS_PER_PAGE),
                object : DataPresenter<List<Notification>>() {
                    override fun present(data: List<Notification>) {
                        Analytics.sendEvent("Notification",
                                "request_load_notifications_success",
                                null, mCurrentPage.toString())
                        // A short page ends paging: if page 3 returns 7 items, 7 < 12, so no later
                        // page is requested.
                        if (data.isEmpty() || data.size < ITEMS_PER_PAGE) {
                            mAllItemsLoaded = true
                        }
                        addItemsToAdapter(data)
                    }

                    override fun onFailure(data: Throwable) {
                        Analytics.sendEvent("Notification",
                                "request_load_notifications_failed",
                                null, mCurrentPage.toString())
                        // This undoes the raise from onLoadMore so the next scroll asks for the
                        // same page again; page 0 is never lowered below zero. The error then goes
                        // to DataPresenter's own failure handling.
                        if (mCurrentPage > 0) {
                            mCurrentPage--
                        }
                        super.onFailure(data)
                    }
                }
        )
    }

    private fun addItemsToAdapter(data: List<Notification>) {
        mAdapter.addNotifications(data)
        mBinding.showLoading = false
        // Emptiness is judged by the adapter's total count, not by this page, so an empty later
        // page keeps the earlier items and the delete-all button on screen.
        val emptyList = mAdapter.itemCount == 0
        mBinding.isEmpty = emptyList
        mBinding.removeAllNotificationsButton.visibility =
            if(emptyList){
                View.GONE
            }else{
                View.VISIBLE
            }
    }

    override fun allowAddDrawer(): Boolean {
        return false
    }

    companion object {
        /**
         * Serves both as the request count and as the threshold that marks the last page.
         */
        private const val ITEMS_PER_PAGE = 12

        @JvmStatic
        fun showActivity(context: Context) {
            val intent = Intent(context, NotificationsActivity::class.java)
            context.startActivity(intent)
        }
    }
}

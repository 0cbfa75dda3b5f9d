/*
 * Rows come from the list given to the constructor and from addNotifications, and each Holder
 * binds one Notification. Taps on a row or on its remove button reach markAsRead and
 * removeNotification. Both change the list and redraw the row first, then send the matching
 * request through the authenticated service for the saved user, with a callback that ignores the
 * outcome. clearAllNotifications only empties the local list and sends nothing.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.databinding.LayoutNotificationItemBinding
import com.zenlemex.Zenlemex
import com.zenlemex.data.Notification
import com.zenlemex.data.RequestId
import com.bumptech.glide.Glide
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the user's notifications. An unread one is marked as read on the server when tapped; the
 * remove button deletes it on the server and drops it from the list at once.
 */
class NotificationsAdapter(notifications: List<Notification>?)
    : ZenlemexItemAdapter<Notification, NotificationsAdapter.Holder>() {

    /**
     * A null list adds nothing, which leaves the adapter empty.
     */
    init {
        if (notifications != null) addItems(notifications)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding = LayoutNotificationItemBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    fun clearAllNotifications() {
        items?.clear()
        notifyDataSetChanged()
    }

    fun addNotifications(notifications: List<Notification>) {
        addItems(notifications)
    }

    /**
     * The row is found with indexOf, so matching uses equals. A notification that is no longer in
     * the list changes nothing and sends no request.
     */
    private fun removeNotification(notification: Notification) {
        val index = items?.indexOf(notification) ?: -1
        if (index < 0) return
        items!!.removeAt(index)
        notifyItemRemoved(index)
        Zenlemex.getInstance().getAuthService(SavedUser.get())
                .removeNotification(notification.id).enqueue(IgnoredResult())
    }

    /**
     * An already read notification returns at once, so repeated taps send one request. The flag is
     * set on the shared object, so the rebind that notifyItemChanged triggers hides the unread
     * dot. The request is still sent when the item is not found in the list.
     */
    private fun markAsRead(notification: Notification) {
        if (notification.read) return
        notification.read = true
        val index = items?.indexOf(notification) ?: -1
        if (index >= 0) notifyItemChanged(index)
        Zenlemex.getInstance().getAuthService(SavedUser.get())
                .sendNotificationRead(RequestId(notification.id)).enqueue(IgnoredResult())
    }

    /**
     * The list is changed before the request is sent, so the answer is not needed.
     */
    private class IgnoredResult : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        }
    }

    /**
     * The click listeners are set once per holder and read mNotification only when tapped, so a
     * recycled holder acts on the item that update() bound last.
     */
    inner class Holder(private val mBinding: LayoutNotificationItemBinding)
        : RecyclerView.ViewHolder(mBinding.root) {

        private var mNotification: Notification? = null

        init {
            mBinding.root.setOnClickListener { mNotification?.let { markAsRead(it) } }
            mBinding.removeImageButton.setOnClickListener { mNotification?.let { removeNotification(it) } }
        }

        fun update(item: Notification?) {
            mNotification = item
            // A null item leaves the old text in place, but taps then do nothing because
            // mNotification is null.
            if (item == null) return
            mBinding.messageTextView.text = item.message
            mBinding.timeTextView.text = item.time
            mBinding.unreadIndicatorImageView.visibility = if (item.read) View.INVISIBLE else View.VISIBLE
            if (TextUtils.isEmpty(item.image)) {
                mBinding.iconImageView.setImageResource(R.drawable.ic_notification_24dp)
                return
            }
            // The placeholder shows the default icon until the image has loaded.
            Glide.with(mBinding.iconImageView)
                    .load(item.image)
                    .placeholder(R.drawable.ic_notification_24dp)
                    .into(mBinding.iconImageView)
        }
    }
}

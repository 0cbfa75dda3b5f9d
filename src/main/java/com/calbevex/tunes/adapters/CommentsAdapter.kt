/*
 * Shows comments and their replies as one flat RecyclerView list, binding each row through data
 * binding and loading the author's avatar with Glide. Incoming pages are flattened so that every
 * reply sits right after its parent. New comments posted locally are inserted in place by
 * addMyNewComment, which returns the position it used. Tapping a row's reply button passes that
 * row's comment to the OnCommentReaction listener.
 */
package com.calbevex.tunes.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calbevex.tunes.R
import com.calbevex.tunes.databinding.LayoutCommentItemBinding
import com.calbevex.tunes.interfaces.OnCommentReaction
import com.zenlemex.data.Comment
import com.bumptech.glide.Glide

class CommentsAdapter(private val mCommentReactionListener: OnCommentReaction)
    : ZenlemexItemAdapter<Comment, CommentsAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val binding: LayoutCommentItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                        R.layout.layout_comment_item, viewGroup, false)
        return Holder(binding, mCommentReactionListener)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.update(getItem(position))
    }

    override fun addItems(inputItems:List<Comment>?){
        if(inputItems == null || inputItems.isEmpty()) return
        // Flatten each comment followed by its replies
        val replies:ArrayList<Comment> = ArrayList()
        // For input A (replies a1, a2) followed by B, the list handed to the base class is A, a1,
        // a2, B. Replies are not flattened a second level down, and null or empty children add
        // nothing.
        for (comment in inputItems){
            replies.add(comment)
            if (comment.children != null && comment.children!!.size > 0){
                replies.addAll(comment.children!!)
            }
        }
        super.addItems(replies)
    }

    fun addMyNewComment(newComment:Comment):Int{
        // The backing list may be null, so it is created here before either insert path touches
        // it.
        if (this.items == null){
            this.items = ArrayList()
        }
        // A parentId of 0 marks a top-level comment, which goes to the top of the list; any other
        // value is treated as a reply.
        if (newComment.parentId == 0L){
            return addCommentToFirst(newComment)
        }
        return addReplyComment(newComment)
    }

    private fun addCommentToFirst(newComment:Comment):Int{
        items!!.add(0, newComment)
        notifyItemInserted(0)
        return 0
    }

    private fun addReplyComment(newComment:Comment):Int{
        // The scan visits every item and keeps the last match, so the reply lands after its parent
        // and any replies already under it. Example: with A (id 5), r1 and r2 (parentId 5), then
        // B, a new reply with parentId 5 gets index 3, just before B. With no match the method
        // returns -1 and inserts nothing.
        var newIndex = -1
        for (comment in items!!){
            if (comment.id == newComment.parentId || comment.parentId == newComment.parentId){
                newIndex = items!!.indexOf(comment) + 1
            }
        }
        if (newIndex > -1){
            items!!.add(newIndex,newComment)
            notifyItemInserted(newIndex)
        }
        return newIndex
    }

    class Holder(private val mBinding: LayoutCommentItemBinding,
                 commentReactionListener: OnCommentReaction?)
        : RecyclerView.ViewHolder(mBinding.root) {

        private var mComment: Comment? = null

        init {
            mBinding.replayButton.setOnClickListener {
                if (mComment != null && commentReactionListener != null){
                    commentReactionListener.onCommentReplay(mComment!!)
                }
            }
        }

        fun update(item:Comment?){
            mComment = item
            if (item == null) return
            mBinding.comment = item
            updateImage()
        }

        private fun updateImage() {
            if (TextUtils.isEmpty(mComment!!.authorAvatar)) {
                Glide.with(mBinding.pictureImageView.context).clear(mBinding.pictureImageView)
                mBinding.pictureImageView.setImageResource(R.drawable.ic_profile_placeholder)
                return
            }
            Glide.with(mBinding.pictureImageView)
                    .load(mComment!!.authorAvatar)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(mBinding.pictureImageView)
        }
    }
}

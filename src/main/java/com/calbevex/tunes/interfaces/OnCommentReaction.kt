/*
 * Called when the user picks a comment to reply to.
 */
package com.calbevex.tunes.interfaces

import com.zenlemex.data.Comment

interface OnCommentReaction {
    fun onCommentReplay(comment: Comment)
}

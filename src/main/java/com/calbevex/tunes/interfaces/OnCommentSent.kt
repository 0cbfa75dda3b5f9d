/*
 * Called with a comment once it has been sent.
 */
package com.calbevex.tunes.interfaces

import com.zenlemex.data.Comment

interface OnCommentSent {
    fun onCommentSent(comment: Comment)
}

/*
 * Not a data class, so equality falls back to reference identity.
 */
package com.calbevex.tunes.features.base.domain

class AttachmentModel(
    val id: Long,
    val albumOnly: Boolean,
    val attachmentType: String,
    val fileType: String,
    val name: String,
    val url: String?,
)

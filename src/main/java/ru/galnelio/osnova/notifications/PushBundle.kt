/*
 * Reads a push message Bundle into read-only properties once, at construction, so later changes to
 * the Bundle do not change them.
 */
package ru.galnelio.osnova.notifications

import android.os.Bundle

data class PushBundle(val bundle: Bundle) {
    val id: String?
    val entryId: String?
    val commentId: String?
    val channelIdOriginal: String?
    val type: Int?

    init {
        val sentTime = bundle.getLong("google.sent_time")
        id = bundle.getString("id")
        val googleMessageId = bundle.getString("google.message_id")
        entryId = bundle.getString("entryId")
        commentId = bundle.getString("commentId")
        val from = bundle.getString("from")
        val collapseKey = bundle.getString("collapse_key")
        channelIdOriginal = bundle.getString("channelIdOriginal")
        // A missing or non-numeric value, such as "abc", gives 0, so type is never null despite
        // its Int? type.
        type = bundle.getString("type")?.toIntOrNull() ?: 0
        val messageId = bundle.getString("messageId")
    }
}

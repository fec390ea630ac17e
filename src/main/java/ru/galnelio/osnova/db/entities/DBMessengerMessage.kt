/*
 * Holds one messenger message as a mutable record: message fields are mostly nullable or
 * defaulted, while the inApp fields track local sending state, draft flag, media and last
 * modification.
 */
package ru.galnelio.osnova.db.entities

import ru.galnelio.osnova.db.Embeds

data class DBMessengerMessage(
    var messageId: String,

    var type: Int? = null,
    var status: Int? = -1,
    var authorId: String? = null,
    var text: String? = null,
    var replyTo: Embeds.MessengerReplyTo?,
    var removed: Boolean = false,
    var dtCreated: Long?,
    var channel: Embeds.MessengerChannel?,
    var paramsJson: String? = null,

    // in app states
    var inAppStatus: Int = -2,
    var inAppLastModified: Long = 0L,
    var inAppMedia: String = "",
    var inAppIsDraft: Boolean = false
) {
    companion object {
        const val IN_APP_STATUS_ERROR = -1
        /**
         * inAppStatus defaults to this value (-2); ERROR is -1, and 0 to 2 step from not sent
         * through in progress to sent.
         */
        const val IN_APP_STATUS_NONE = -2

        const val IN_APP_STATUS_NOT_SENDED = 0
        const val IN_APP_STATUS_IN_PROGRESS = 1
        const val IN_APP_STATUS_SENDED = 2
    }
}

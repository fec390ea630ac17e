/*
 * Turns WebSocket events whose name starts with "mobile:" into in-app notifications. handleMessage
 * decodes the JSON message into WebSocketPayload with the injected Json. When text parts and a
 * subsite are present, it builds localized text from string resources with MessageFormat. It then
 * picks an action type from the numeric type and the vote sign, and hands the resulting
 * Notification to the onNotification callback. Later, Notification.getIntent turns the entry and
 * comment ids into a view intent restricted to this app's package.
 */
package ru.galnelio.osnova.util.helper.websocketio

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.MessageFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.galnelio.osnova.R
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.deeplinks.OsnovaDeepLinks
import ru.galnelio.osnova.view.widget.InAppNotification

class NotificationsEventsHandler(
    private val context: Context,
    private val json: Json,
    private val onNotification: (WebSocketPayload.Notification) -> Unit
) : WebSocketEventHandler() {
    /**
     * A null event gives null == true, which is false, so such events are never handled here.
     */
    override fun handlesEvent(event: String?) = event?.startsWith("mobile:") == true

    override fun handleMessage(message: JSONObject): Boolean {
        var notification: WebSocketPayload.Notification? = null

        // Any decoding failure is caught by runCatching and getOrNull turns it into null, so the
        // method then returns false without calling the callback. The JSONObject is serialized
        // back to a string so that kotlinx.serialization can parse it.
        json.runCatching { decodeFromString(WebSocketPayload.serializer(), message.toString()) }
            .getOrNull()
            ?.let {
                val type = it.type
                val data = it.data
                val textParts = it.textParts
                val subsite = it.textParts?.subsite
                val defaultText = it.text ?: ""
                // Falls back to the server text when textParts or its subsite is missing. For
                // example, type 8 without a subsite uses it.text, or "" when that is null too.
                val text = if (textParts == null || subsite == null) defaultText
                else when (type) {
                    // Arguments are positional: index 0 is the female flag, 1 the has-title flag,
                    // 2 the sign (1, -1 or 0), 3 the subsite name and 4 the title. They must stay
                    // in the order the resource pattern expects.
                    WebSocketPayload.TYPE_VOTE_ENTRY -> MessageFormat.format(
                        context.getString(R.string.notification_vote_entry),
                        subsite.isFemaleToInt,
                        textParts.isHaveTitleToInt,
                        textParts.signToInt,
                        subsite.name,
                        textParts.safeTitle
                    )
                    WebSocketPayload.TYPE_VOTE_COMMENT -> MessageFormat.format(
                        context.getString(R.string.notification_vote_comment),
                        subsite.isFemaleToInt,
                        textParts.isHaveTitleToInt,
                        textParts.signToInt,
                        subsite.name,
                        textParts.safeTitle
                    )
                    // Comment patterns take no sign, so the name and title move to indices 2 and
                    // 3.
                    WebSocketPayload.TYPE_COMMENT -> MessageFormat.format(
                        context.getString(R.string.notification_comment),
                        subsite.isFemaleToInt,
                        textParts.isHaveTitleToInt,
                        subsite.name,
                        textParts.safeTitle
                    )
                    WebSocketPayload.TYPE_COMMENT_REPLY -> MessageFormat.format(
                        context.getString(R.string.notification_comment_reply),
                        subsite.isFemaleToInt,
                        textParts.isHaveTitleToInt,
                        subsite.name,
                        textParts.safeTitle
                    )
                    WebSocketPayload.TYPE_COMMENT_MENTION -> MessageFormat.format(
                        context.getString(R.string.notification_comment_mention),
                        subsite.isFemaleToInt,
                        textParts.isHaveTitleToInt,
                        subsite.name,
                        textParts.safeTitle
                    )
                    // Any subsite type other than 1, null included, uses the default pattern. That
                    // pattern has no gender flag and puts the title at index 1 and the name at 2.
                    WebSocketPayload.TYPE_ENTRY_PUBLISHED -> if (subsite.type != 1) {
                        MessageFormat.format(
                            context.getString(R.string.notification_entry_published_default),
                            textParts.isHaveTitleToInt,
                            textParts.safeTitle,
                            subsite.name
                        )
                    } else {
                        MessageFormat.format(
                            context.getString(R.string.notification_entry_published),
                            subsite.isFemaleToInt,
                            textParts.isHaveTitleToInt,
                            subsite.name,
                            textParts.safeTitle
                        )
                    }
                    else -> defaultText
                }

                // Achievement notifications are built even when data is null or the text is empty,
                // and carry only the text and the action type.
                if (type == WebSocketPayload.TYPE_NEW_ACHIEVEMENT) {
                    notification = WebSocketPayload.Notification(
                        actionType = InAppNotification.NotificationActionType.NEW_ACHIEVEMENT,
                        text = text
                    )
                } else if (data != null && text.isNotEmpty()) {
                    // Every other type needs both a data object and non-empty text; otherwise
                    // notification stays null and nothing is delivered.
                    val commentId = data.commentId
                    val entryId = data.entryId
                    val id = data.id
                    val sign = data.sign
                    notification = WebSocketPayload.Notification(
                        commentId = commentId,
                        entryId = entryId,
                        id = id,
                        sign = sign,
                        text = text,
                        authorAvatar = LeonardoOsnova.buildScaledUrl(64, it.avatarId),
                        // Like or dislike is decided by the sign in the text parts
                        actionType = when (type) {
                            // Only a sign of exactly -1 means dislike; 1, 0 or null count as like.
                            // textParts may be null here when the text came from the default, and
                            // then the result is like.
                            WebSocketPayload.TYPE_VOTE_ENTRY -> if (textParts?.sign != -1) {
                                InAppNotification.NotificationActionType.LIKE_ENTRY
                            } else {
                                InAppNotification.NotificationActionType.DISLIKE_ENTRY
                            }
                            WebSocketPayload.TYPE_VOTE_COMMENT -> if (textParts?.sign != -1) {
                                InAppNotification.NotificationActionType.LIKE_COMMENT
                            } else {
                                InAppNotification.NotificationActionType.DISLIKE_COMMENT
                            }
                            WebSocketPayload.TYPE_NEW_ACHIEVEMENT -> InAppNotification.NotificationActionType.NEW_ACHIEVEMENT
                            WebSocketPayload.TYPE_COMMENT_REPLY -> InAppNotification.NotificationActionType.REPLAY
                            WebSocketPayload.TYPE_COMMENT_MENTION -> InAppNotification.NotificationActionType.MENTION
                            else -> null
                        }
                    )
                }
            }

        // Returning true tells the caller the message was consumed, which happens only when a
        // notification was produced.
        notification?.let {
            onNotification(it)
            return true
        }

        return false
    }

    /**
     * Mirrors the incoming JSON. Every field defaults to null, so absent keys still decode, and
     * the "icon" key is read into avatarId.
     */
    @Serializable
    data class WebSocketPayload(
        val type: Int? = null,
        val text: String? = null,
        val data: Data? = null,
        val textParts: TextParts? = null,
        @SerialName("icon") val avatarId: String? = null
    ) {
        /**
         * Not serializable. It is built only in handleMessage and handed to the onNotification
         * callback.
         */
        data class Notification(
            val commentId: Long? = null,
            val entryId: Int? = null,
            val id: Long? = null,
            val sign: Int? = null,
            val text: String,
            val authorAvatar: String? = null,
            val actionType: InAppNotification.NotificationActionType?
        ) {
            /**
             * Opens the comment or the entry the notification is about in this app; null when it
             * names no entry.
             */
            fun getIntent(context: Context): Intent? {
                val entryId = entryId ?: return null
                val link = commentId?.let { OsnovaDeepLinks.entryCommentLink(entryId, it) } ?: "osnova://entry/$entryId"
                // setPackage limits resolution to activities of this app's own package.
                return Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            }
        }

        @Serializable
        data class Data(
            val commentId: Long? = null,
            val entryId: Int? = null,
            val id: Long? = null,
            val sign: Int? = null
        )

        @Serializable
        data class TextParts(
            val subsite: TextPartsSubsite? = null,
            val sign: Int? = null,
            val title: String? = ""
        ) {
            /**
             * The title defaults to "" only when the key is absent. An explicit JSON null leaves
             * it null, and this getter turns that into "" for formatting.
             */
            val safeTitle get() = title ?: ""
            /**
             * Gives 1 only for a non-null, non-empty title. Both "" and null give 0.
             */
            val isHaveTitleToInt get() = if (!title.isNullOrEmpty()) 1 else 0
            /**
             * Any value other than 1 or -1, null included, becomes 0. For example, a sign of 2
             * yields 0.
             */
            val signToInt: Int
                get() {
                    return when (sign) {
                        1 -> 1
                        -1 -> -1
                        else -> 0
                    }
                }
        }

        @Serializable
        data class TextPartsSubsite(
            val type: Int? = null,
            val name: String? = "",
            val gender: Int? = null
        ) {
            companion object {
                const val GENDER_MALE = 1
                const val GENDER_FEMALE = 2
            }

            /**
             * Only gender 2 yields 1; GENDER_MALE, null and any unknown value all yield 0.
             */
            val isFemaleToInt get() = if (gender == GENDER_FEMALE) 1 else 0
        }

        /**
         * The codes are distinct powers of two, but they are compared with == against the whole
         * type. A combined value such as 6 therefore matches no branch and uses the default text
         * and a null action type.
         */
        companion object {
            const val TYPE_VOTE_ENTRY = 2
            const val TYPE_VOTE_COMMENT = 4
            const val TYPE_COMMENT = 8
            const val TYPE_COMMENT_REPLY = 16
            const val TYPE_COMMENT_MENTION = 32
            const val TYPE_ENTRY_PUBLISHED = 64
            const val TYPE_NEW_ACHIEVEMENT = 4096
        }
    }
}

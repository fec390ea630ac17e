/*
 * Maps string icon keys from notification data to drawable resources for notification avatars.
 * findDrawableId resolves a key by scanning the entries in declaration order.
 */
package ru.galnelio.osnova.view.listitem.notificationModels

import ru.galnelio.osnova.theme.R

enum class NotificationAvatar(val key: String, val drawableId: Int) {
    STAR("star", R.drawable.ic_notification_star),
    PENCIL("pencil", R.drawable.ic_notification_pencil),
    EYE("eye", R.drawable.ic_notification_eye),
    LOCK("lock", R.drawable.ic_notification_lock),
    UPSET("upset", R.drawable.ic_notification_upset),
    WARNING("!", R.drawable.ic_notification_warning),
    ARCHIVE("archive", R.drawable.ic_notification_archive),
    INVOICE("invoice", R.drawable.ic_notification_invoice),
    PLUS("plus", R.drawable.ic_notification_plus),
    TRASH("trash", R.drawable.ic_notification_trash),
    CHECK("check", R.drawable.ic_notification_mini_check),
    CROSS("cross", R.drawable.ic_notification_cross),
    STATS("stats", R.drawable.ic_notification_stats),
    CHRONOGRAPH("chronograph", R.drawable.ic_notification_chronograph)
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive: "!" gives the warning icon, while null or an
         * unknown key such as "Star" returns null rather than a default.
         */
        fun findDrawableId(icon: String?): Int? {
            val avatar = values().find { it.key == icon }
            avatar?.also {
                return avatar.drawableId
            }
            return null
        }
    }
}

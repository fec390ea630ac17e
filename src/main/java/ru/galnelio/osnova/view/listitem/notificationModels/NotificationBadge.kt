package ru.galnelio.osnova.view.listitem.notificationModels

import ru.galnelio.osnova.theme.R

/**
 * Значки уведомлений
 * @property key ключ значка
 * @property iconRes значение ресурса на иконку под ключ [key]
 */
enum class NotificationBadge(val key: String, val iconRes: Int) {
    REPLY("reply", R.drawable.ic_notification_reply),
    MENTION("mention", R.drawable.ic_notification_mention),
    /**
     * DOWN and UP share one drawable, and only the key tells them apart.
     */
    DOWN("like_down", R.drawable.ic_notification_like),
    UP("like_up", R.drawable.ic_notification_like),
    COMMENT("comment", R.drawable.ic_notification_comment),
    MINI_CHECK("mini_check", R.drawable.ic_notification_mini_check),
    GIFT("gift", R.drawable.ic_notification_gift),
    /**
     * The key is spelled "rouble", unlike the entry name.
     */
    RUBLE("rouble", R.drawable.ic_notification_rouble);

    companion object {
        /**
         * Ищет значок по ключу [icon]
         * @return Значение ресурса на иконку или 0, если значок не найден
         */
        fun findBadgeIcon(icon: String?): Int {
            // Returns 0 instead of null, so callers must treat 0 as no icon.
            val badge = values().find { it.key == icon }
            return badge?.iconRes ?: 0
        }
    }
}

package ru.galnelio.osnova.view.listitem.notificationModels

import ru.galnelio.osnova.theme.R

/**
 * Цвет иконок (аватаров) к уведомлениям
 *
 * @property key Ключ цвета из [NotificationColor]
 * @property colorRes Ссылка на цвет ресурса для установки непосредственно цвета иконки
 */
enum class NotificationIconColor(val key: String, val colorRes: Int) {
    /**
     * Every NotificationColor key is covered here. The default color appears only for a null icon
     * or a key outside that enum.
     */
    RED(NotificationColor.RED.key, R.color.notification_icon_red),
    GREEN(NotificationColor.GREEN.key, R.color.notification_icon_green),
    YELLOW(NotificationColor.YELLOW.key, R.color.notification_icon_yellow),
    BLUE(NotificationColor.BLUE.key, R.color.notification_icon_blue),
    CERULEAN_FROST(NotificationColor.CERULEAN_FROST.key, R.color.notification_icon_cerulean_frost);


    companion object {
        private val defaultColor = R.color.notification_icon_default

        fun getDefaultColor(): Int {
            return defaultColor
        }


        /**
         * Ищет цвет иконки по ключу [icon]
         * @return Цвет аватара для уведомления или цвет по умолчанию, если ключ не найден
         */
        fun findColor(icon: String?): Int {
            // The first entry with an equal key wins. Keys here are distinct, so at most one entry
            // matches.
            val notificationColor = values().find { it.key == icon }
            notificationColor?.also {
                return it.colorRes
            }

            return getDefaultColor()
        }
    }
}

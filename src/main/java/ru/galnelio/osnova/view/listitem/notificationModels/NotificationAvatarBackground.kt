package ru.galnelio.osnova.view.listitem.notificationModels

import ru.galnelio.osnova.theme.R

/**
 * Цвет фона аватаров к уведомлениям
 *
 * @property key Ключ цвета из [NotificationColor]
 * @property colorRes Ссылка на цвет ресурса для установки непосредственно фона
 */
enum class NotificationAvatarBackground(val key: String, val colorRes: Int){
    /**
     * Only red, green and yellow have backgrounds here. Other NotificationColor keys, such as
     * blue, get the default color.
     */
    RED(NotificationColor.RED.key, R.color.notification_avatar_background_red),
    GREEN(NotificationColor.GREEN.key, R.color.notification_avatar_background_green),
    YELLOW(NotificationColor.YELLOW.key, R.color.notification_avatar_background_yellow);


    companion object {
        private val defaultColor = R.color.notification_avatar_background_default

        fun getDefaultColor(): Int {
            return defaultColor
        }


        /**
         * Ищет цвет фона по ключу [icon]
         * @return Цвет фона аватара для уведомления или цвет по умолчанию, если ключ не найден
         */
        fun findColor(icon: String?): Int {
            // Every key is non-null, so a null icon never matches and also gets the default color.
            val badge = values().find { it.key == icon }
            badge?.also {
                return it.colorRes
            }
            return getDefaultColor()
        }
    }
}

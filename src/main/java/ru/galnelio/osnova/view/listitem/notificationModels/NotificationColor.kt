package ru.galnelio.osnova.view.listitem.notificationModels

/**
 * Ключи цветов уведомлений
 * @property key ключ цвета. Каким цветом будет фон или иконка, зависит от использования
 */
enum class NotificationColor(val key: String) {
    /**
     * NotificationIconColor and NotificationAvatarBackground reuse these keys, so changing one
     * here changes both lookups.
     */
    RED("red"),
    GREEN("green"),
    YELLOW("yellow"),
    BLUE("blue"),
    CERULEAN_FROST("cerulean_frost")
}

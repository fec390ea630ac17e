/*
 * Each type uses one bit, so types combine with or and test with and; for example, TYPE_LIKE 2 or
 * TYPE_REPLY 4 gives 6, and 6 and 4 is nonzero.
 */
package ru.galnelio.osnova.view.listitem.notificationModels

/**
 * Типы уведомлений бэка
 * Значение соответствует типу на бэке (битовой маске)
 */
enum class NotificationType (val value: Int) {
    TYPE_LIKE(1 shl 1),

    TYPE_REPLY(1 shl 2),

    TYPE_BANNED(1 shl 3),

    TYPE_UNPUBLISH(1 shl 4),

    TYPE_COMMENT(1 shl 5),

    TYPE_SYSTEM(1 shl 6),

    TYPE_MENTION(1 shl 10),

    TYPE_SUBSCRIBE(1 shl 12),

    TYPE_ENTRY_PUBLISH(1 shl 13),

    TYPE_DONATE(1 shl 14),

    TYPE_LIKE_ENTRY(1 shl 16),

    TYPE_ACHIEVEMENT(1 shl 19),

    TYPE_STATS(1 shl 21),
}

/*
 * Names push settings. getKey() prepends "PUSH_", so TOPIC_NEWS is stored as PUSH_TOPIC_NEWS.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesEnumPush {
    SETTINGS_BITMAP,
    NOTIFICATIONS_SETTINGS_BITMAP,
    TOPIC_USER,
    TOPIC_NEWS;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "PUSH_"
    }
}

/*
 * Keys put PUSH_ before each entry name, so TOPIC_NEWS is stored under PUSH_TOPIC_NEWS.
 */
package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesEnumPush {
    SETTINGS_BITMAP,
    NOTIFICATIONS_SETTINGS_BITMAP,
    TOPIC_USER,
    TOPIC_NEWS,
    ;

    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "PUSH_"
}

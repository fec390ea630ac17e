/*
 * Its key joins MESSENGER_ with the name: MESSENGER_NOTIFICATION_LAST_NEW_MESSAGE_ID.
 */
package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesEnumMessenger {
    NOTIFICATION_LAST_NEW_MESSAGE_ID;

    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "MESSENGER_"
}

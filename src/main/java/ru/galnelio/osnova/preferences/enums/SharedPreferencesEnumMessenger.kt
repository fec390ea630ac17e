/*
 * Names messenger settings. getKey() prepends "MESSENGER_", giving
 * MESSENGER_NOTIFICATION_LAST_NEW_MESSAGE_ID.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesEnumMessenger {
    NOTIFICATION_LAST_NEW_MESSAGE_ID;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "MESSENGER_"
    }
}

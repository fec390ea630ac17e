/*
 * Names auth settings. getKey() prepends "AUTH_", so USER_INFO becomes AUTH_USER_INFO.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesEnumAuth {
    USER_INFO,
    USER_INFO_LAST_UPDATE;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "AUTH_"
    }
}

/*
 * Names beta settings with the "BETA_APP_" prefix, so BETA_APP_VERSION_CODE is stored as
 * BETA_APP_BETA_APP_VERSION_CODE.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesEnumBeta {
    BETA_APP_VERSION_CODE,
    WAIT_DEBUGGER,
    EXOPLAYER_DEBUG,
    ENABLE_GANDER;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "BETA_APP_"
    }
}

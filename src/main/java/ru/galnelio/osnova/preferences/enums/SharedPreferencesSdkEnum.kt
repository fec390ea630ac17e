/*
 * Names SDK settings. getKey() prepends "SDK_", so DEVICE_TOKEN is stored as SDK_DEVICE_TOKEN.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesSdkEnum {
    DEVICE_TOKEN,
    REFRESH_TOKEN,
    DEVICE_TOKEN_EXPIRES,
    REFRESH_TOKEN_EXPIRES,

    BOOSTER_UID;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "SDK_"
    }
}

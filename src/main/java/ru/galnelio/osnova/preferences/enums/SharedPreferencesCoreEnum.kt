/*
 * Names developer settings; getKey() prepends "DEV_", so APP_CHROME_CUSTOM_TABS is stored as
 * DEV_APP_CHROME_CUSTOM_TABS.
 */
package ru.galnelio.osnova.preferences.enums

enum class SharedPreferencesCoreEnum {
    APP_CHROME_CUSTOM_TABS;

    fun getKey(): String {
        return getPrefix() + name
    }

    fun getPrefix(): String {
        return "DEV_"
    }
}

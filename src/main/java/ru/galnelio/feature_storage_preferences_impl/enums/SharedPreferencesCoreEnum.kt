/*
 * Builds a storage key for each entry: APP_CHROME_CUSTOM_TABS becomes DEV_APP_CHROME_CUSTOM_TABS.
 */
package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesCoreEnum {
    APP_CHROME_CUSTOM_TABS
    ;

    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "DEV_"
}

/*
 * Keys join DYNAMIC_RESOURCES_ with the entry name, so COLORS becomes DYNAMIC_RESOURCES_COLORS.
 */
package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesEnumDynamicResources {
    COLORS,
    ;

    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "DYNAMIC_RESOURCES_"
}

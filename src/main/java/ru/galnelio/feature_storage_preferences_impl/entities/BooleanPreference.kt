/*
 * Delegates a Boolean property to one SharedPreferences key and falls back to defaultValue when
 * the key is absent. Writes go through apply, and the extra setValue operator lets it back a var.
 */
package ru.galnelio.feature_storage_preferences_impl.entities

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Boolean
) : ReadOnlyProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(name, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        with(preferences.edit()) {
            putBoolean(name, value)
            apply()
        }
    }
}

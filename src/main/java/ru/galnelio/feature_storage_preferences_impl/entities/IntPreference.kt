/*
 * Delegates an Int property to one SharedPreferences key, with defaultValue as the fallback, and
 * also accepts a value stored as a string. Writes always store an int.
 */
package ru.galnelio.feature_storage_preferences_impl.entities

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Int
) : ReadOnlyProperty<Any, Int> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // If the key holds another type, getInt fails; a stored "42" then yields 42, and "abc"
        // yields defaultValue.
        return kotlin.runCatching {
            preferences.getInt(name, defaultValue)
        }.recover {
            // The value may have been stored as a string
            val defaultValueString = defaultValue.toString()
            val value = preferences.getString(name, defaultValueString)
            value?.toIntOrNull() ?: defaultValue
        }.getOrThrow()
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        with(preferences.edit()) {
            putInt(name, value)
            apply()
        }
    }
}

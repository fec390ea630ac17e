/*
 * Delegates a String property to one SharedPreferences key, with defaultValue as the fallback. It
 * also accepts a value stored as an int and returns it as its decimal text.
 */
package ru.galnelio.feature_storage_preferences_impl.entities

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@SuppressLint("UseKtx")
class StringPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String
) : ReadOnlyProperty<Any, String> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        return kotlin.runCatching {
            // The int fallback calls toInt on defaultValue, so it needs a numeric default; a null
            // read ends as defaultValue.
            preferences.getString(name, defaultValue)
        }.recover {
            // The value may have been stored as an int
            preferences.getInt(name, defaultValue.toInt()).toString()
        }.getOrThrow() ?: defaultValue
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        with(preferences.edit()) {
            putString(name, value)
            apply()
        }
    }
}

/*
 * Delegates a Long property of SharedPreferenceStorage to one SharedPreferences key. Reads return
 * 0 when the key is absent and also parse a value stored as a string, while writes store a long
 * through apply.
 */
package ru.galnelio.feature_storage_preferences_impl.entities

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage

class LongPreference(
    private val preferences: SharedPreferences,
    private val name: String
) : ReadOnlyProperty<SharedPreferenceStorage, Long> {
    companion object {
        /**
         * Serves as getLong's fallback and, as the text "0", as the fallback for the string read,
         * so an unparsable string also reads as 0.
         */
        const val DEFAULT_VALUE = 0L
    }

    override fun getValue(thisRef: SharedPreferenceStorage, property: KProperty<*>): Long {
        return kotlin.runCatching {
            preferences.getLong(name, DEFAULT_VALUE)
        }.recover {
            // The value may have been stored as a string
            val defaultValueString = DEFAULT_VALUE.toString()
            val value = preferences.getString(name, defaultValueString)
            value?.toLongOrNull() ?: DEFAULT_VALUE
        }.getOrThrow()
    }

    operator fun setValue(thisRef: SharedPreferenceStorage, property: KProperty<*>, value: Long) {
        with(preferences.edit()) {
            putLong(name, value)
            apply()
        }
    }
}

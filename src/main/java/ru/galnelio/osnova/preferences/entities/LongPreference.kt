/*
 * Property delegate for a Long setting in SharedPreferences. The getter also accepts a value
 * stored earlier as a String, while the setter always writes a Long.
 */
package ru.galnelio.osnova.preferences.entities

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import timber.log.Timber

class LongPreference(private val preferences: SharedPreferences, private val name: String, private val defaultValue: Long) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return try {
            preferences.getLong(name, defaultValue)
        } catch (e: Throwable) {
            Timber.d(e)
            // If getLong fails, the value is read as a String and parsed. For example, a stored
            // "1700" yields 1700L, and a missing key yields the default.
            preferences.getString(name, defaultValue.toString())?.toLong() ?: defaultValue
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        val editor = preferences.edit()
        editor.putLong(name, value)
        editor.apply()
    }
}

/*
 * Property delegate for an Int setting in SharedPreferences. The getter also accepts a value
 * stored earlier as a String, while the setter always writes an Int.
 */
package ru.galnelio.osnova.preferences.entities

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import timber.log.Timber

class IntPreference(private val preferences: SharedPreferences, private val name: String, private val defaultValue: Int) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return try {
            preferences.getInt(name, defaultValue)
        } catch (e: Throwable) {
            Timber.d(e)
            // If getInt fails, the value is read as a String and parsed. For example, a stored
            // "42" yields 42, and a missing key parses the default's text.
            preferences.getString(name, defaultValue.toString())?.toInt() ?: defaultValue
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        val editor = preferences.edit()
        editor.putInt(name, value)
        editor.apply()
    }
}

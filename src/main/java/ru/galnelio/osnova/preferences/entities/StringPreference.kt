/*
 * Property delegate for a String setting in SharedPreferences. It falls back to reading an Int
 * when the stored value has another type, and writes with apply().
 */
package ru.galnelio.osnova.preferences.entities

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import timber.log.Timber

class StringPreference(private val preferences: SharedPreferences, private val name: String, private val defaultValue: String) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        return try {
            preferences.getString(name, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            Timber.d(e)
            // This path converts the default with toInt(), so it only works with a numeric
            // default. For example, a stored Int 7 is returned as "7".
            preferences.getInt(name, defaultValue.toInt()).toString()
        }
    }

    /**
     * Passing null to putString removes the key, so the next read returns defaultValue.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        val editor = preferences.edit()
        editor.putString(name, value)
        editor.apply()
    }
}

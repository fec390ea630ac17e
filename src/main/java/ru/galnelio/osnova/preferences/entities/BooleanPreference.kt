/*
 * Property delegate that reads a Boolean from SharedPreferences under a fixed key, returning the
 * default when the key is absent, and writes changes through an editor saved with apply().
 */
package ru.galnelio.osnova.preferences.entities

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPreference(private val preferences: SharedPreferences, private val name: String, private val defaultValue: Boolean) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(name, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(name, value)
        editor.apply()
    }
}

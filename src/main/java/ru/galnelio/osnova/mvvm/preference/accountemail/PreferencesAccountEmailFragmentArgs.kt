/*
 * Builds the screen's arguments from either a Bundle or a SavedStateHandle, and both read the
 * single "userEmail" key. Each path throws IllegalArgumentException when the key is absent. A key
 * that is present but holds null still succeeds, giving args whose userEmail is null.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreferencesAccountEmailFragmentArgs(
    val userEmail: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesAccountEmailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PreferencesAccountEmailFragmentArgs::class.java.classLoader
            val __userEmail : String?
            if (bundle.containsKey("userEmail")) {
                __userEmail = bundle.getString("userEmail")
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            return PreferencesAccountEmailFragmentArgs(__userEmail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreferencesAccountEmailFragmentArgs {
            val __userEmail : String?
            if (savedStateHandle.contains("userEmail")) {
                // A present key whose value is null yields null here without an error.
                __userEmail = savedStateHandle["userEmail"]
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            return PreferencesAccountEmailFragmentArgs(__userEmail)
        }
    }
}

/*
 * Holds the one required navigation argument, a DiscoveryFilter, and rebuilds it from either a
 * fragment argument Bundle or a SavedStateHandle. Both factories read the key "param" and throw
 * IllegalArgumentException when it is missing or null, because the argument has no default. Only
 * the Bundle path sets a class loader and checks that DiscoveryFilter is Parcelable or
 * Serializable before casting.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

data class DiscoveryFilterFragmentArgs(
    val param: DiscoveryFilter
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoveryFilterFragmentArgs {
            // Sets the class loader so a stored DiscoveryFilter can be unmarshalled with this
            // app's classes.
            bundle.classLoader = DiscoveryFilterFragmentArgs::class.java.classLoader
            val __param : DiscoveryFilter?
            if (bundle.containsKey("param")) {
                // Checked by reflection at run time; when DiscoveryFilter is neither type,
                // UnsupportedOperationException is thrown instead of attempting the cast.
                if (Parcelable::class.java.isAssignableFrom(DiscoveryFilter::class.java) || Serializable::class.java.isAssignableFrom(DiscoveryFilter::class.java)) {
                    __param = bundle.get("param") as DiscoveryFilter?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DiscoveryFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return DiscoveryFilterFragmentArgs(__param)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoveryFilterFragmentArgs {
            val __param : DiscoveryFilter?
            if (savedStateHandle.contains("param")) {
                // Unlike the Bundle path, there is no class loader setup or type check here; only
                // presence and non-null are enforced.
                __param = savedStateHandle["param"]
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return DiscoveryFilterFragmentArgs(__param)
        }
    }
}

/*
 * Holds the required subsite id navigation argument and rebuilds it from either a saved state
 * handle or a bundle. Both paths throw IllegalArgumentException when the "subsiteId" key is
 * absent, because there is no default.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSubsiteInfoFragmentArgs(
    val subsiteId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSubsiteInfoFragmentArgs =
            EditSubsiteInfoFragmentArgs(
                savedStateHandle.get<Int>("subsiteId")
                    ?: throw IllegalArgumentException("Required argument \"subsiteId\" is missing and does not have an android:defaultValue")
            )

        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSubsiteInfoFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = EditSubsiteInfoFragmentArgs::class.java.classLoader
            return EditSubsiteInfoFragmentArgs(
                if (bundle.containsKey("subsiteId")) {
                    // The key is checked first because getInt returns 0 for a missing key, which
                    // would otherwise pass as an id.
                    bundle.getInt("subsiteId")
                } else {
                    throw IllegalArgumentException("Required argument \"subsiteId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}

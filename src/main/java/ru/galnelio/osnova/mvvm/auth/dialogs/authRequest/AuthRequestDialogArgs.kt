/*
 * Turns a navigation argument Bundle into a typed value holding the ownerNavGraphId integer. The
 * key is required: a Bundle without it fails with IllegalArgumentException instead of falling back
 * to a default.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthRequestDialogArgs(
    val ownerNavGraphId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthRequestDialogArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.classLoader = AuthRequestDialogArgs::class.java.classLoader
            return AuthRequestDialogArgs(
                if (bundle.containsKey("ownerNavGraphId"))
                    bundle.getInt("ownerNavGraphId")
                else
                    throw IllegalArgumentException("Required argument \"ownerNavGraphId\" is missing and does not have an android:defaultValue")
            )
        }
    }
}

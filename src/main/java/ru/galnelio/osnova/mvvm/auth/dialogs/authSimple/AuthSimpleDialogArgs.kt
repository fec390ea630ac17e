/*
 * Same contract as the auth request dialog's arguments: ownerNavGraphId is required in the Bundle.
 * AuthSimpleDialog passes it to navGraphViewModels to select the graph-scoped view model.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthSimpleDialogArgs(
    val ownerNavGraphId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthSimpleDialogArgs {
            bundle.classLoader = AuthSimpleDialogArgs::class.java.classLoader
            return AuthSimpleDialogArgs(
                if (bundle.containsKey("ownerNavGraphId"))
                    bundle.getInt("ownerNavGraphId")
                else
                    throw IllegalArgumentException("Required argument \"ownerNavGraphId\" is missing and does not have an android:defaultValue")
            )
        }
    }
}

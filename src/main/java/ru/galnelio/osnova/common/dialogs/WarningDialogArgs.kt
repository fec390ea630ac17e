/*
 * Rebuilds the warning dialog's typed navigation arguments from a Bundle: fromBundle takes the
 * required "param" entry as WarningDialog.Data and throws rather than returning when it is absent,
 * null or not Parcelable or Serializable.
 */
package ru.galnelio.osnova.common.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WarningDialogArgs(
    val param: WarningDialog.Data
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): WarningDialogArgs {
            // The bundle needs the app's class loader to unparcel WarningDialog.Data on the get
            // call below.
            bundle.classLoader = WarningDialogArgs::class.java.classLoader
            val __param : WarningDialog.Data?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(WarningDialog.Data::class.java) ||
                    Serializable::class.java.isAssignableFrom(WarningDialog.Data::class.java)) {
                    __param = bundle.get("param") as WarningDialog.Data?
                } else {
                    throw UnsupportedOperationException(WarningDialog.Data::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both a null value and an absent key end in IllegalArgumentException.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return WarningDialogArgs(__param)
        }
    }
}

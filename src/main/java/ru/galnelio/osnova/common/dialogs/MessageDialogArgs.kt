/*
 * Rebuilds the message dialog's typed navigation arguments from a Bundle: fromBundle reads the
 * required "param" entry and wraps it in MessageDialogArgs, throwing if the entry is missing, null
 * or of a type a Bundle cannot carry.
 */
package ru.galnelio.osnova.common.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MessageDialogArgs(
    val param: MessageDialog.Data
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MessageDialogArgs {
            // Setting this class loader first lets the bundle unparcel MessageDialog.Data, an app
            // class, when get reads it.
            bundle.classLoader = MessageDialogArgs::class.java.classLoader
            val __param : MessageDialog.Data?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MessageDialog.Data::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageDialog.Data::class.java)) {
                    __param = bundle.get("param") as MessageDialog.Data?
                } else {
                    throw UnsupportedOperationException(MessageDialog.Data::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return MessageDialogArgs(__param)
        }
    }
}

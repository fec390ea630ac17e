/*
 * Holds the dialog's single argument and rebuilds it from the argument Bundle, where it is stored
 * under the key "param".
 */
package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubscriptionPlusEditDialogArgs(
    val param: SubscriptionPlusEditParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionPlusEditDialogArgs {
            // The class loader is set first so the Parcelable value can be unparcelled into this
            // app's class.
            bundle.setClassLoader(SubscriptionPlusEditDialogArgs::class.java.classLoader)
            val param = if (bundle.containsKey("param")) {
                // The declared type is Parcelable, so this check always passes and this branch is
                // taken. A missing key or a null value throws IllegalArgumentException instead.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionPlusEditParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubscriptionPlusEditParam::class.java)) {
                    (bundle.get("param") as SubscriptionPlusEditParam?) ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SubscriptionPlusEditParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionPlusEditDialogArgs(param)
        }
    }
}

/*
 * Holds the dialog's two navigation arguments and rebuilds them from a Bundle, rejecting any
 * missing or null value with IllegalArgumentException.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreferencesAutoPlayGifDialogArgs(
    val ownerNavGraphId: Int,
    val autoPlayTypeId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesAutoPlayGifDialogArgs {
            bundle.classLoader = PreferencesAutoPlayGifDialogArgs::class.java.classLoader
            val __ownerNavGraphId : Int
            // The key must be present, because getInt would otherwise quietly return 0 for an
            // absent key.
            if (bundle.containsKey("ownerNavGraphId")) {
                __ownerNavGraphId = bundle.getInt("ownerNavGraphId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerNavGraphId\" is missing and does not have an android:defaultValue")
            }
            val __autoPlayTypeId : String?
            if (bundle.containsKey("autoPlayTypeId")) {
                __autoPlayTypeId = bundle.getString("autoPlayTypeId")
                // A key that is present but holds null is rejected as well, so autoPlayTypeId is
                // never null in the result.
                if (__autoPlayTypeId == null) {
                    throw IllegalArgumentException("Argument \"autoPlayTypeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoPlayTypeId\" is missing and does not have an android:defaultValue")
            }
            return PreferencesAutoPlayGifDialogArgs(__ownerNavGraphId, __autoPlayTypeId)
        }
    }
}

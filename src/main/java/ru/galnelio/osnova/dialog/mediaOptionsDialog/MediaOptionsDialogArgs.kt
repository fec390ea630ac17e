/*
 * Rebuilds the dialog's single required argument from a navigation Bundle or from a
 * SavedStateHandle. Both paths reject a missing key and a null value with
 * IllegalArgumentException, so a built instance always holds non-null data.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The dialog's navigation argument: the media the options are offered for, under "data" (as
 * GraphsDirections.mediaOptionsDialog puts it).
 */
data class MediaOptionsDialogArgs(
    val data: MediaOptionsDialog.Data
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MediaOptionsDialogArgs {
            // The class loader is set before reading so the Bundle can restore the app's own Data
            // class when it unparcels its contents.
            bundle.classLoader = MediaOptionsDialogArgs::class.java.classLoader
            // A missing key and a key mapped to null are reported separately, with different
            // messages.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data = bundle.get("data") as MediaOptionsDialog.Data?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return MediaOptionsDialogArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MediaOptionsDialogArgs {
            // The same two checks as fromBundle, applied to the handle's stored values.
            if (!savedStateHandle.contains("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data = savedStateHandle.get<MediaOptionsDialog.Data>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return MediaOptionsDialogArgs(data)
        }
    }
}

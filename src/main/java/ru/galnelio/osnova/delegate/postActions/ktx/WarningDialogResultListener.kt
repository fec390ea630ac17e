/*
 * Turns a fragment-result callback into a handler for a warning-dialog button. It ignores the key,
 * forwards the Button if the bundle has one, then clears the fragment's warning listener even when
 * there is no button.
 */
package ru.galnelio.osnova.delegate.postActions.ktx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResultListener
import ru.galnelio.osnova.common.dialogs.WarningDialog
import unnamed.ParcelableExtras

class WarningDialogResultListener(
    private val fragment: Fragment,
    private val onButtonSelected: (WarningDialog.Button) -> Unit
): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // On Android 13 and later it reads through ParcelableExtras; older versions use the
        // untyped getParcelable with a safe cast, which gives null for a missing or wrong type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ParcelableExtras.getWarningButton(bundle) as WarningDialog.Button?
            else bundle.getParcelable<Parcelable>("WarningDialogBundleKey") as? WarningDialog.Button

        data?.let { onButtonSelected(data) }
        fragment.clearFragmentResultListener("WarningDialogRequestKey")
    }
}

package ru.galnelio.osnova.common.dialogs.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.setResultListener
import ru.galnelio.osnova.common.dialogs.WarningDialog

fun Fragment.setWarningDialogResultListener(
    listener: (WarningDialog.Button) -> Unit
) {
    // The request key is fixed; the listener receives the button stored under the default bundle
    // key, and a result without one is ignored.
    setResultListener("WarningDialogRequestKey") {
        @Suppress("DEPRECATION")
        it.getParcelable<WarningDialog.Button>("WarningDialogBundleKey")?.let(listener)
    }
}

package ru.galnelio.osnova.common.dialogs.ktx

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.setResultListener

fun Fragment.setWarningDialogResultListener(
    listener: (Bundle) -> Unit
) {
    // The request key is fixed, and the listener receives the whole result bundle.
    setResultListener("WarningDialogRequestKey") {
        listener(it)
    }
}

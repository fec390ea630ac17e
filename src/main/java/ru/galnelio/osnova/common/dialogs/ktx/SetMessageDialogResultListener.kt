/*
 * Listens for results under requestKey and passes the callback the untyped value stored under
 * "MessageDialogBundleKey", which may be null.
 */
package ru.galnelio.osnova.common.dialogs.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.setResultListener

@Suppress("DEPRECATION")
fun Fragment.setMessageDialogResultListener(
    requestKey: String = "MessageDialogRequestKey",
    listener: (Any?) -> Unit
) {
    setResultListener(requestKey) {
        listener(it.get("MessageDialogBundleKey"))
    }
}

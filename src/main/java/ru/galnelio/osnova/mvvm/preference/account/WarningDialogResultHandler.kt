/*
 * Handles the result of a warning dialog shown from the account preferences screen, receiving a
 * request key and a result Bundle. Keys are matched by name to WarningDialogBundleKey. A YES value
 * under MESSAGE_BUTTON ends all sessions through the fragment's view model, while CANCEL, a
 * missing value or an unrecognized key does nothing.
 */
package ru.galnelio.osnova.mvvm.preference.account

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountModel.WarningDialogBundleKey

internal class WarningDialogResultHandler(
    private val fragment: PreferencesAccountFragment
) : (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        fragment.apply {
            val viewModel = viewModel

            for (key in bundle.keySet()) {
                // Each key is handled on its own, so the order of keySet does not change the
                // outcome.
                when (WarningDialogBundleKey.entries.firstOrNull { it.name == key }) {
                    WarningDialogBundleKey.MESSAGE_BUTTON -> {
                        // Typed read on API 33 and later. Earlier releases use an untyped read
                        // with a safe cast, so a value of another type becomes null.
                        val button = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, WarningDialog.Button::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key) as? WarningDialog.Button
                        }

                        when(button) {
                            WarningDialog.Button.YES -> {
                                viewModel.terminateAllSessions()
                            }
                            WarningDialog.Button.CANCEL -> Unit
                            null -> Unit
                        }
                    }
                    null -> Unit
                }
            }
        }
    }
}

/*
 * Handles the result Bundle sent back by a message dialog to the account preferences screen. Each
 * key is matched by name to a MessageDialogBundleKey, and only the MESSAGE_BUTTON entry is acted
 * on. A LOGOUT value there triggers sign-out through the fragment's view model, while CANCEL, a
 * missing value or any other key does nothing.
 */
package ru.galnelio.osnova.mvvm.preference.account

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountModel.MessageDialogBundleKey

internal class MessageDialogResultHandler(
    private val fragment: PreferencesAccountFragment
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        fragment.apply {
            val viewModel = viewModel

            for (key in bundle.keySet()) {
                // firstOrNull maps keys that match no enum name to null, so extra bundle entries
                // are ignored.
                when (MessageDialogBundleKey.entries.firstOrNull { it.name == key }) {
                    MessageDialogBundleKey.MESSAGE_BUTTON -> {
                        // API 33 and later use the typed getParcelable overload. Older releases
                        // use the untyped one, where as? turns a value of another type into null
                        // instead of throwing.
                        val button = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, MessageDialog.PositiveButton::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key) as? MessageDialog.PositiveButton
                        }

                        when(button) {
                            MessageDialog.PositiveButton.LOGOUT -> {
                                viewModel.signOut()
                            }
                            MessageDialog.PositiveButton.CANCEL -> Unit
                            null -> Unit
                        }
                    }
                    // These keys can appear in the bundle but carry nothing this handler acts on.
                    MessageDialogBundleKey.POSITIVE_BUTTON_KEY, MessageDialogBundleKey.NEGATIVE_BUTTON_KEY -> Unit
                    null -> Unit
                }
            }
        }
    }
}

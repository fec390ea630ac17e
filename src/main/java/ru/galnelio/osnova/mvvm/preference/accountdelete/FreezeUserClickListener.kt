/*
 * Dialog callback that makes the fragment's view model freeze the user; the dialog argument goes
 * unused.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete

import android.content.DialogInterface

class FreezeUserClickListener(private val fragment: PreferencesAccountDeleteFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val viewModel = fragment.viewModel

        viewModel.freezeUser()
    }
}

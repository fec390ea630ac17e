/*
 * Builds the check-mail dialog's data by reading its title, description and confirm-button text
 * from string resources through the given Context, so the texts follow that Context's locale.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory

import android.content.Context
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog

class CheckMailDialogDataFactory(private val context: Context) {
    fun createData(): AuthSimpleDialog.Data {
        return AuthSimpleDialog.Data(
            title = context.getString(R.string.auth_check_mail_title),
            description = context.getString(R.string.auth_check_mail_description),
            confirmButtonText = context.getString(R.string.auth_check_mail_confirm)
        )
    }
}

/*
 * Builds the restore-password request dialog's data from four string resources read through the
 * given Context. The values are passed by position, so their order must match the order of
 * AuthRequestDialog.Data's constructor parameters.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory

import android.content.Context
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog

class RestorePasswordDialogDataFactory(private val context: Context) {
    fun createData(): AuthRequestDialog.Data {
        return AuthRequestDialog.Data(
            context.getString(R.string.auth_restore_password_title),
            context.getString(R.string.auth_restore_password_hint),
            context.getString(R.string.auth_restore_password_confirm),
            context.getString(R.string.auth_restore_password_link)
        )
    }
}

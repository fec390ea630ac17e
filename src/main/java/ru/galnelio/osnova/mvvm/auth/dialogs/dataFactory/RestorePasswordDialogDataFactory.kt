package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory

import android.content.Context
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog

class RestorePasswordDialogDataFactory(private val context: Context) {
    /**
     * Arguments are positional, so their order must match the Data constructor's parameter order.
     */
    fun createData(): AuthRequestDialog.Data {
        return AuthRequestDialog.Data(
            context.getString(2132017330),
            context.getString(2132017329),
            context.getString(2132017328),
            context.getString(2132017327)
        )
    }
}

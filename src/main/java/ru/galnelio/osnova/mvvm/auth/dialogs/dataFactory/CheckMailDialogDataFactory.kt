package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory

import android.content.Context
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog

class CheckMailDialogDataFactory(private val context: Context) {
    /**
     * Strings are resolved on every call, so they follow the given context's current
     * configuration.
     */
    fun createData(): AuthSimpleDialog.Data {
        return AuthSimpleDialog.Data(
            title = context.getString(2132017307),
            description = context.getString(2132017306),
            confirmButtonText = context.getString(2132017305)
        )
    }
}

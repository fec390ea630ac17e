/*
 * An extension that gives the same message as Api3ExceptionWrapper, including for a null receiver.
 */
package ru.galnelio.osnova.util.helper

import android.content.Context
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3

fun OsnovaExceptionV3?.getApiErrorText(context: Context): String =
    Api3ExceptionWrapper(this).getErrorText(context)

/*
 * Sorts a thrown failure into an editor ErrorType.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.domain_editor.exception.ProLimitationsExceedException
import ru.galnelio.domain_editor.exception.UpdatePostException
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType

/**
 * UpdatePostException is checked before ProLimitationsExceedException; any other throwable maps to
 * Undefined.
 */
fun Throwable.asErrorType(): ErrorType {
    return when {
        this is UpdatePostException -> ErrorType.IncorrectSaving
        this is ProLimitationsExceedException -> ErrorType.ProLimitationsExceed
        else -> ErrorType.Undefined
    }
}

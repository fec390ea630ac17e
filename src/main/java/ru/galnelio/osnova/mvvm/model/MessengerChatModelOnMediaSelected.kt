/*
 * Resolves a picked media Uri to a file, checks its size, and either uploads the file or shows an
 * error text.
 */
package ru.galnelio.osnova.mvvm.model

import android.net.Uri
import ru.galnelio.core_utils.text.createTextFromString
import ru.galnelio.core_utils.text.createTextHelper
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_andropov.usecase.exceptions.AudioTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ValidateFileException
import ru.galnelio.domain_andropov.usecase.exceptions.VideoTooBigException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.R as CommonR

internal suspend fun MessengerChatModel.onMediaSelected(uri: Uri?) {
    val file = uri?.let { fileContentResolver.toFile(it) }

    // A null Uri, or one the resolver cannot turn into a file, shows the generic error message.
    if (file == null) {
        showText(createTextHelper(R.string.ru_osnova_simple_error_msg))
        return
    }

    // Errors that are not a ValidateFileException match no branch, so nothing is uploaded or
    // shown.
    when (val error = validateFileSizeUseCase.execute(ValidateFileSizeUseCase.Params(file)).exceptionOrNull()) {
        null -> uploadFile(file = file)
        is ValidateFileException -> {
            // This when expression has no else, so the language requires these three subclasses to
            // cover ValidateFileException. Each one maps to a size-error string formatted with
            // error.maxSize.
            val resId = when (error) {
                is ImageTooBigException -> CommonR.string.ru_osnova_chat_attach_image_error_size
                is VideoTooBigException -> CommonR.string.ru_osnova_chat_attach_video_error_size
                is AudioTooBigException -> CommonR.string.ru_osnova_chat_attach_audio_error_size
            }

            showText(createTextFromString(context.getString(resId, error.maxSize)))
        }
    }
}

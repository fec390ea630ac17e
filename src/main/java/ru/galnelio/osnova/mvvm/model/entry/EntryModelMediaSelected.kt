/*
 * Turns a picked media Uri into a queued upload for the comment draft after a file size check. A
 * null Uri, or one the resolver cannot resolve, shows a short snackbar and stops. A file that
 * passes is enqueued on fileUploader under commentDraftKey, and a rejected one shows a size-limit
 * snackbar.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.net.Uri
import java.util.UUID
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_andropov.usecase.exceptions.AudioTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ValidateFileException
import ru.galnelio.domain_andropov.usecase.exceptions.VideoTooBigException
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

internal suspend fun EntryModel.onMediaSelectedAction(uri: Uri?) {
    val resolvedFile = uri
        ?.let(fileContentResolver::resolve)
        ?: run {
            val snackbarItems = context.createSnackbarItems(
                text = Text.Resource(2132017758)
            )
            showSnackbar(snackbarItems, CustomSnackbarDuration.Short)
            // This returns from the whole action, not just the run block, so nothing is validated
            // or uploaded.
            return
        }
    val params = ValidateFileSizeUseCase.Params(resolvedFile)
    validateFileSizeUseCase.invoke(params).onSuccess {
        // Runs before enqueue, so earlier uploads are cleared before the new file is added.
        clearUploadedFiles()
        // Each upload gets a fresh random id, even when the same file is picked twice.
        val fileId = UUID.randomUUID().toString()
        // Any path that FileUploader.isImage does not accept, whatever its kind, is queued as
        // FILE_VIDEO.
        fileUploader.enqueue(
            FileUploader.FileData(
                id = fileId,
                file = resolvedFile,
                customId = commentDraftKey,
                type = if (FileUploader.isImage(resolvedFile.path))
                    FileUploader.Type.FILE_IMAGE
                else
                    FileUploader.Type.FILE_VIDEO
            )
        )
    }.onFailure {
        // Only ValidateFileException failures produce a snackbar, and any other failure passes
        // without feedback.
        when (it) {
            is ValidateFileException -> {
                val key = when (it) {
                    is VideoTooBigException -> 2132017435
                    is ImageTooBigException -> 2132017434
                    is AudioTooBigException -> 2132017433
                }
                val errorCode = it.errorCode
                // The chosen size-limit string is formatted with the exception's errorCode as its
                // argument.
                val message = context.getString(key, errorCode).createPlain()
                val snackbarItems = context.createSnackbarItems(
                    text = message
                )
                showSnackbar(snackbarItems, CustomSnackbarDuration.Short)
            }
        }
    }

}

/*
 * Uploads a file by mapping this use case's own UploadFile wrapper onto the repository's FileType,
 * returning the repository's AndropovModel directly rather than as a Result.
 */
package ru.galnelio.domain_andropov.usecase

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.domain_andropov.AndropovRepository
import ru.galnelio.osnova.usecase.UseCase

class UploadFileUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: AndropovRepository
) : UseCase<UploadFileUseCase.UploadFile, AndropovModel>(dispatcher) {
    override suspend fun execute(params: UploadFile): AndropovModel {
        // The when over sealed UploadFile must cover every subtype, so a new subtype will not
        // compile until it is mapped here.
        return when (params) {
            is UploadFile.SystemFile -> {
                repository.uploadFile(AndropovRepository.FileType.SystemFile(params.file))
            }
        }
    }

    sealed interface UploadFile {
        data class SystemFile(val file: File) : UploadFile
    }
}

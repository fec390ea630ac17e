package ru.galnelio.domain_andropov

import java.io.File
import ru.galnelio.core_model.andropov.AndropovModel

/**
 * Attachments: resolves links into attachments and uploads files.
 */
interface AndropovRepository {
    suspend fun extractUrl(url: String): Result<AndropovModel>

    suspend fun uploadFile(file: FileType): AndropovModel

    sealed interface FileType {
        data class SystemFile(val file: File) : FileType
    }
}

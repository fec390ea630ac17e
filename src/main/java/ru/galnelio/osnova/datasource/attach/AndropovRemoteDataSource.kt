/*
 * resolveUrl wraps its outcome in a Result, while uploadLocalFile returns the dto directly.
 */
package ru.galnelio.osnova.datasource.attach

import java.io.File
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

interface AndropovRemoteDataSource {
    suspend fun resolveUrl(url: String): Result<AndropovDto>

    suspend fun uploadLocalFile(file: File): AndropovDto
}

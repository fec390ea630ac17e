/*
 * Resolves a URL into an attachment DTO and uploads a local file as a multipart part named "file",
 * with the content type guessed from the file name. Both calls go through the API's v2 methods and
 * keep only the first item of the returned list.
 */
package ru.galnelio.osnova.datasource.attach

import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.galnelio.osnova.exception.andropov.UndefinedMediaTypeException
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovRemoteDataSourceImpl @Inject constructor(private val api: API) :
    AndropovRemoteDataSource {
    override suspend fun resolveUrl(url: String) = runCatching {
        val result = api.methodsV2.extractUrlV2(url).result
        // A null or empty result list becomes a failed Result rather than a null value.
        requireNotNull(result?.firstOrNull())
    }

    /**
     * Unlike resolveUrl, failures here are thrown rather than wrapped in a Result, including an
     * empty upload response.
     */
    override suspend fun uploadLocalFile(file: File): AndropovDto {
        var contentType = URLConnection.guessContentTypeFromName(file.name)
        // Unknown file types fall back to a generic multipart type
        if (contentType.isNullOrEmpty()) contentType = "multipart/form-data"

        // Thrown only when the guessed or fallback type string cannot be parsed as a media type.
        val mediaType = contentType.toMediaTypeOrNull()
            ?: throw UndefinedMediaTypeException(contentType)

        val body = file.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData("file", file.name, body)

        val result = api.methodsV2.uploadFile(part).result
        return requireNotNull(result?.firstOrNull())
    }

    companion object
}

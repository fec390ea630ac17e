/*
 * Uploads a file as a multipart form part through the API and returns the first attachment from
 * the response.
 */
package ru.galnelio.osnova.usecase

import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.usecase.base.UseCase
import ru.galnelio.osnova.util.retrofit.ProgressRequestBody

class UploadFileUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API
) : UseCase<File, Attach>(dispatcher) {

    override suspend fun execute(file: File): Attach {
        // The type is guessed from the file name alone. When nothing matches, the generic
        // multipart type is used.
        var contentType = URLConnection.guessContentTypeFromName(file.name)
        if (contentType.isNullOrEmpty()) contentType = "multipart/form-data"

        // An unparsable content type throws here, before any request is made.
        val body = ProgressRequestBody(
            file = file,
            mediaType = contentType.toMediaTypeOrNull() ?: throw Exception("При запросе произошла ошибка")
        )

        val part = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = body
        )

        val response = api.methodsV2.uploaderUpload(part)
        // A null result or an empty list throws.
        val attach = response.result?.firstOrNull()
            ?: throw Exception("При запросе произошла ошибка")

        return attach
    }
}

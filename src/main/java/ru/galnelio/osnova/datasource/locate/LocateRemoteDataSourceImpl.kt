/*
 * Fetches locate information for a code through the API's v2 methods, failing the Result on any
 * exception or when the response's result is null.
 */
package ru.galnelio.osnova.datasource.locate

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.LocateDto

class LocateRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : LocateRemoteDataSource {
    override suspend fun getLocateInfo(code: String): Result<LocateDto> =
        kotlin.runCatching {
            requireNotNull(
                api.methodsV2.getLocateInfo(code).result
            )
        }
}

/*
 * Fetches locate data for a code from a remote source, with failures carried in Result.
 */
package ru.galnelio.osnova.datasource.locate

import ru.galnelio.osnova.sdk.model.LocateDto

interface LocateRemoteDataSource {
    suspend fun getLocateInfo(code: String): Result<LocateDto>
}

/*
 * Each call wraps a remote user request in runCatching, so a thrown network or server error comes
 * back as a failed Result. requireNotNull also turns a missing result field into a failed Result.
 */
package ru.galnelio.osnova.datasource.user

import javax.inject.Inject
import ru.galnelio.osnova.sdk.API

class UserRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : UserRemoteDataSource {

    override suspend fun checkNickname(nickname: String) = runCatching {
        requireNotNull(api.methodsV2.checkNickname(nickname).result?.available)
    }

    override suspend fun getSubsite(id: Long) = runCatching {
        requireNotNull(api.methodsV2.subsite(id).result)
    }

    override suspend fun searchMentions(query: String) = runCatching {
        requireNotNull(api.methodsV2.searchMentions(query).result)
    }


    /**
     * The response is discarded, so success only means the update call did not throw.
     */
    override suspend fun updateUserNickname(id: Long, nickname: String): Result<Unit> = runCatching {
        api.methodsV2.subsiteUpdate(subsiteId = id, nickname = nickname)
    }
}

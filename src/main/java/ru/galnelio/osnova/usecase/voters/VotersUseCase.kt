/*
 * Fetches voters of a post or comment for one vote kind as Voter objects; a null API result raises
 * an exception, not an empty list.
 */
package ru.galnelio.osnova.usecase.voters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class VotersUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val voterMapper: VoterMapper,
    private val api: API,
) : UseCase<VotersUseCase.Params, List<Voter>>(dispatcher) {

    data class Params(
        val id: Long,
        val contentType: Int,
        val votesType: Voter.Type,
    )

    override suspend fun execute(params: Params): List<Voter> {
        val response = when (params.contentType) {
            // Content type 0 calls the post endpoint, 1 the comment endpoint, and any other
            // throws; the kind is sent as its lower-case enum name, so LIKES becomes "likes".
            0 -> api.methodsV2().postVoters(params.id, params.votesType.name.lowercase()).result
            1 -> api.methodsV2().commentVoters(params.id, params.votesType.name.lowercase()).result
            else -> throw Exception("Unknown content type: ${params.contentType}")
        }

        return if (response != null) {
            voterMapper.convertList(response)
        } else {
            throw Exception("При запросе произошла ошибка")
        }
    }
}

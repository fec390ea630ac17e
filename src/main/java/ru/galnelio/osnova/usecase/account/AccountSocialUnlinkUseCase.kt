/*
 * Unlinks a social account from a subsite through the V2 API and returns the raw JSON response
 * without parsing it.
 */
package ru.galnelio.osnova.usecase.account

import com.google.gson.JsonElement

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class AccountSocialUnlinkUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API
) : UseCase<AccountSocialUnlinkUseCase.Params, JsonElement>(dispatcher) {

    /**
     * Holds the subsite id and the social type, which are passed unchanged and in that order.
     */
    data class Params(
        val id: String,
        val type: String
    )

    override suspend fun execute(params: Params) =
        api.methodsV2().subsiteSocialUnlink(
            params.id,
            params.type
        )
}

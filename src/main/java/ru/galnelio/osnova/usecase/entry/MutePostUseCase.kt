/*
 * Sends a mute action, "mute" by default, for one content id to the API and reports whether it
 * succeeded.
 */
package ru.galnelio.osnova.usecase.entry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

class MutePostUseCase @Inject constructor(
  coroutineDispatcher: CoroutineDispatcher,
  private val api: API
) : UseCase<MutePostUseCase.Params, Boolean>(coroutineDispatcher) {

  data class Params(val contentId: Int, val action: String = "mute")

  override suspend fun execute(params: Params): Boolean {
    val response = api.methodsV2.muteContent(
      id = params.contentId,
      action = params.action
    )
    /**
     * A null result or a null success flag counts as false.
     */
    return response.result?.success == true
  }
}

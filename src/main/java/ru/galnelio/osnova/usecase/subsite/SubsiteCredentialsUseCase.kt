/*
 * Fetches subsite credentials from the server and maps the raw response into a
 * SubsiteCredentialsModel. The params type is Unit because the request takes no input.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.mapper.SubsiteCredentialsMapper
import ru.galnelio.osnova.models.SubsiteCredentialsModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

open class SubsiteCredentialsUseCase @Inject constructor(
  dispatcher: CoroutineDispatcher,
  private val subsiteCredentialsMapper: SubsiteCredentialsMapper,
  private val api: API
) : UseCase<Unit, SubsiteCredentialsModel> (
  dispatcher
) {
  override suspend fun execute(params: Unit): SubsiteCredentialsModel {
    val subsite = api.methodsV2().subsiteCredentials(). run {
      // A null result throws a generic Exception with a fixed message, so the mapper never
      // receives null.
      result ?: throw Exception("При запросе произошла ошибка")
    }
    val subsiteCredentialsModel = subsiteCredentialsMapper.convert(subsite)

    return subsiteCredentialsModel
  }
}

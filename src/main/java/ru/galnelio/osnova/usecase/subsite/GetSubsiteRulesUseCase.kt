/*
 * Returns a subsite's rules text, using the locally cached full subsite first and asking the
 * server only when no cached record exists. Missing rules from either source become an empty
 * string, so callers always get a non-null String.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.ApiUseCase

class GetSubsiteRulesUseCase @Inject constructor(
  dispatcher: CoroutineDispatcher,
  exceptionMapper: ExceptionMapperV3,
  private val subsitesRepo: SubsitesRepo,
  private val api: API
) : ApiUseCase<GetSubsiteRulesUseCase.Params, GetSubsiteRulesUseCase.SubsiteRules>(
  dispatcher,
  exceptionMapper
) {
  override suspend fun execute(params: Params): SubsiteRules {
    val subsite = subsitesRepo.subsiteDao.findSubsitePOJOFull(params.subsiteId)
    // A cached subsite is used even when it has no rules
    if (subsite != null) return SubsiteRules(subsite.rules ?: "")

    // A null server result also gives empty rules, not an error, through the safe call and the
    // elvis below.
    return api.methodsV2().subsite(params.subsiteId).result?.rules.let {
      SubsiteRules(it ?: "")
    }
  }

  data class Params(
    val subsiteId: Int
  )

  data class SubsiteRules(
    val rules: String
  )
}

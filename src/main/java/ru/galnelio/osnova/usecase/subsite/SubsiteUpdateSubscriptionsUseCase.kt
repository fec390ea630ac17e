/*
 * Reloads one page of the logged-in user's subscriptions and replaces the stored slice identified
 * by the injected tag.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Named
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

/**
 * Обновляет список подписок и сохраняет в БД.
 * Обновляет только один "срез" [SubsitesRepo]. Идентификация среза
 * производится по тэгу [tag]
 */
class SubsiteUpdateSubscriptionsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    @Named("subscriptionsTag") private val tag: String,
    private val auth: Auth,
    private val api: OsnovaMethodsV2.Methods,
    private val repo: SubsitesRepo
) : UseCase<SubsiteUpdateSubscriptionsUseCase.Params, Unit>(dispatcher) {

    data class Params(val page: Int = 1)

    override suspend fun execute(params: Params) {
        /**
         * The request is sent even when logged out, but its items are then discarded.
         */
        val subsites = api.subsiteSubscriptions(
            subsiteId = auth.subsiteId,
            page = params.page
        ).result?.items.takeIf { auth.isLoggedIn }

        /**
         * Clearing and inserting share one transaction, so each call replaces the slice with only
         * this page's items; a null result or a logged-out user leaves the slice empty.
         */
        repo.withTransaction {
            repo.clear(tag)
            repo.addSubsites(subsites ?: listOf(), tag)
        }
    }
}

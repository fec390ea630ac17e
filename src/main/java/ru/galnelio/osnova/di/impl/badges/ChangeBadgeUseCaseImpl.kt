/*
 * Changes the logged-in user's badge: it writes the new badge id to the local subsite row,
 * refreshes the auth account info from that row, then calls the remote API.
 */
package ru.galnelio.osnova.di.impl.badges

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_badges_impl.exception.BadgeException
import ru.galnelio.feature_badges_impl.usecase.ChangeBadgeUseCase
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo

class ChangeBadgeUseCaseImpl(
	dispatcher: CoroutineDispatcher,
	private val api: API,
	private val auth: Auth,
	private val subsitesRepo: SubsitesRepo
) : ChangeBadgeUseCase(dispatcher) {
	override suspend fun execute(name: String) {
		// Without a subsite id there is no user to update, so it fails with a BadgeException.
		val userId = auth.subsiteId
			?: throw BadgeException.ChangeBadge()

		subsitesRepo.subsiteDao.updateBadgeId(userId, name)

		val updatedSubsite = subsitesRepo.subsiteDao.get(userId)?.let {
			it.copy(badgeId = name)
		}

		updatedSubsite?.let {
			auth.setAccountInfo(it, auth.isLoggedIn)
		}

		api.methodsV2.changeBadge(name)
	}
}

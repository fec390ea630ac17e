/*
 * Turns on donations for the signed-in account's subsite, first in the in-memory auth state and
 * then in the local subsite table; execute wraps submit so failures come back as a failed Result.
 */
package ru.galnelio.osnova.usecase.donation

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class SubmitDonationRegistrationUseCase @Inject constructor(
    private val auth: Auth,
    private val subsitesRepo: SubsitesRepo
) : UseCaseV2<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(params: Unit): Result<Unit> {
        return runCatching { submit() }
    }

    suspend fun submit() {
        val authImpl = auth as AuthImpl

        // With no subsite loaded nothing is written, and execute still returns success.
        val subsite = authImpl.subsite?.copy(
            isDonationsEnabled = true
        ) ?: return

        authImpl.setAccountInfo(subsite, false)
        subsitesRepo.subsiteDao.updateDonationConfirmation(subsite.id, true)
    }
}

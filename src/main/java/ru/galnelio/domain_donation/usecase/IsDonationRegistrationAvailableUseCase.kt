package ru.galnelio.domain_donation.usecase

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.core_model.user.UserModel
import ru.galnelio.osnova.usecase.UseCaseV2

class IsDonationRegistrationAvailableUseCase @Inject constructor() : UseCaseV2<UserModel, Boolean>(Dispatchers.Main) {

    /**
     * A user may register for donations with an account at least seven days old, a rating of at
     * least 100 and at least one entry.
     */
    override suspend fun execute(input: UserModel): Result<Boolean> = runCatching {
        // dateCreated is treated as epoch milliseconds; an account exactly seven days old passes.
        val oldEnough = System.currentTimeMillis() - input.dateCreated >= registrationWindowMillis
        oldEnough && input.rating >= 100 && input.counters.entries >= 1
    }

    companion object {
        /**
         * Seven days, which is 604800000 ms.
         */
        val registrationWindowMillis = TimeUnit.DAYS.toMillis(7)
    }
}

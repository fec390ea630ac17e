/*
 * Asks the repository whether a nickname is free, passing the dispatcher to the UseCaseV2 base.
 */
package ru.galnelio.domain_user.usecase

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_user.UserRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class CheckNicknameAvailabilityUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : UseCaseV2<CheckNicknameAvailabilityUseCase.Param, Boolean>(dispatcher) {
    data class Param(val nickname: String)

    override suspend fun execute(param: Param): Result<Boolean> {
        /**
         * The repository's Result is returned as is, and the nickname is not checked or trimmed
         * here.
         */
        return userRepository.checkNicknameAvailability(param.nickname)
    }
}

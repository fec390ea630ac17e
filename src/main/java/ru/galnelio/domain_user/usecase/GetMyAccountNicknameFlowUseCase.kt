/*
 * Streams the signed-in account's nickname by switching each user id from MyAccount to that user's
 * nickname flow in the repository, wrapped in Result.
 */
package ru.galnelio.domain_user.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_my_account.exceptions.UnauthorizedUserException
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.osnova.usecase.FlowUseCaseV2

class GetMyAccountNicknameFlowUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val myAccount: MyAccount
) : FlowUseCaseV2<Unit, String>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<String>> {
        // distinctUntilChanged keeps a repeated id from restarting the inner flow, and
        // flatMapLatest cancels the old user's flow when the id changes.
        return myAccount.userIdFlow.distinctUntilChanged().flatMapLatest { userId ->
            if (userId == null) {
                // A null id emits a single UnauthorizedUserException failure, then waits for the
                // next id.
                flowOf(Result.failure(UnauthorizedUserException()))
            } else {
                userRepository.getNicknameForUserFlow(userId).map { Result.success(it) }
            }
        }
    }
}

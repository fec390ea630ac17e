/*
 * Changes the current user's nickname on the server and, on success, writes it into the locally
 * held account info. Server errors whose code matches an ExceptionType name become
 * nickname-specific exceptions. All other failures pass through unchanged.
 */
package ru.galnelio.domain_user.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.domain_user.usecase.exceptions.ExceptionType
import ru.galnelio.domain_user.usecase.exceptions.NicknameChangeLimitException
import ru.galnelio.domain_user.usecase.exceptions.NicknameFormatException
import ru.galnelio.domain_user.usecase.exceptions.NicknameNoAccessException
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdateMyAccountNicknameUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val myAccount: MyAccount
) : UseCaseV2<UpdateMyAccountNicknameUseCase.Param, Unit>(dispatcher) {

    data class Param(
        val nickname: String
    )

    override suspend fun execute(param: Param): Result<Unit> {
        /**
         * A null userId throws here before any request is made.
         */
        return userRepository
            .updateUserNickname(requireNotNull(myAccount.userId).toLong(), param.nickname)
            .let { result ->
                result.exceptionOrNull()?.let { exception -> Result.failure<Unit>(mapException(exception)) } ?: result
            }
            .onSuccess {
                // The new nickname is applied to a copy of the current subsite, and that copy is
                // stored. Nothing is stored when the subsite is null.
                with((myAccount as MyAccountImpl).auth as AuthImpl) {
                    this.subsite?.copy(nickname = param.nickname)?.let { setAccountInfo(it, false) }
                }
            }
    }

    /**
     * Only ServiceException is mapped. The errorCode must equal an enum constant's name exactly,
     * so an unknown or missing code returns the original exception.
     */
    private fun mapException(e: Throwable): Throwable {
        if (e !is ServiceException) return e

        val exceptionType = e.error
            ?.info
            ?.errorCode
            ?.let { errorInfo -> ExceptionType.values().firstOrNull { it.name == errorInfo } }

        return when (exceptionType) {
            // A taken nickname is reported with the same exception as a badly formed one.
            ExceptionType.NICKNAME_TAKEN,
            ExceptionType.NICKNAME_TOO_SHORT,
            ExceptionType.INVALID_NICKNAME_FORMAT -> NicknameFormatException()
            ExceptionType.NO_ACCESS -> NicknameNoAccessException()
            ExceptionType.TOO_MANY_CALLS -> NicknameChangeLimitException()
            else -> e
        }
    }
}

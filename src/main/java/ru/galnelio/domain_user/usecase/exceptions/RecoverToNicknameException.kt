/*
 * Rewrites a failed Result whose ServiceException carries a known nickname error code into a
 * nickname-specific exception.
 */
package ru.galnelio.domain_user.usecase.exceptions

import ru.galnelio.osnova.exception.ServiceException

fun <R, T : R> Result<T>.recoverToNickname(): Result<R> {
  // The return inside this lambda leaves recoverToNickname with the new failure. On success,
  // onFailure hands back the original Result, which is accepted as Result<R> because Result is
  // covariant and T : R.
  return onFailure {
    val recoveredException = if (it is ServiceException) {
      it.toNicknameException()
    } else {
      it
    }

    return Result.failure(recoveredException)
  }
}

private fun ServiceException.toNicknameException(): Exception {
  return when (
    val type = ExceptionType.entries.find {
      // If error, info or errorCode is null, nothing matches, so else returns the original
      // exception.
      it.name == error?.info?.errorCode
    }
  ) {
    ExceptionType.NICKNAME_TAKEN,
    ExceptionType.NICKNAME_TOO_SHORT,
    ExceptionType.INVALID_NICKNAME_FORMAT -> NicknameFormatException()
    ExceptionType.NO_ACCESS -> NicknameNoAccessException()
    ExceptionType.TOO_MANY_CALLS -> NicknameChangeLimitException()
    else -> this
  }
}

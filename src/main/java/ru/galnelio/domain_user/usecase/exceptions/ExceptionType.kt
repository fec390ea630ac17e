/*
 * Nickname error kinds; each name is compared verbatim with a server errorCode.
 */
package ru.galnelio.domain_user.usecase.exceptions

internal enum class ExceptionType {
  NICKNAME_TAKEN,
  NICKNAME_TOO_SHORT,
  INVALID_NICKNAME_FORMAT,
  TOO_MANY_CALLS,
  NO_ACCESS
}

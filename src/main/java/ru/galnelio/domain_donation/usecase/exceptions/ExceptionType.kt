/*
 * Internal set of donation failure kinds, each named by its constant.
 */
package ru.galnelio.domain_donation.usecase.exceptions

internal enum class ExceptionType {
  USER_KARMA_IS_TOO_LOW,
  PHONE_NUMBER_IS_INVALID,
  PHONE_NUMBER_ALREADY_EXISTS,
  USER_HAS_ENABLED_DONATES,
  PUBLISHED_POSTS_NOT_FOUND,
  RECEIVER_NOT_FOUND,
  COULD_NOT_CONFIRM_RECEIVER
}

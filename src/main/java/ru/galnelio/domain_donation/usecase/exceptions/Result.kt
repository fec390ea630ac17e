package ru.galnelio.domain_donation.usecase.exceptions

import ru.galnelio.osnova.exception.ServiceException

// Replaces a ServiceException failure with the donation exception matching its error type.
fun <T> Result<T>.toDomainResult(): Result<T> {
    // Only ServiceException failures are rewritten; success and any other failure return this
    // unchanged.
    fold(
        onSuccess = { return this },
        onFailure = {
            if (it is ServiceException) {
                // Matches the error code against enum names exactly; a null or unknown code falls
                // to UndefinedDonationException.
                val domainException = when(ExceptionType.entries.find { type ->
                    type.name == it.error?.info?.errorCode
                }) {
                    ExceptionType.USER_KARMA_IS_TOO_LOW -> RatingVerificationException()
                    ExceptionType.PHONE_NUMBER_IS_INVALID -> IncorrectPhoneFormatException()
                    ExceptionType.PHONE_NUMBER_ALREADY_EXISTS -> NumberAlreadyRegisteredException()
                    ExceptionType.USER_HAS_ENABLED_DONATES -> DonationsAlreadyRegisteredException()
                    ExceptionType.PUBLISHED_POSTS_NOT_FOUND -> PostsCountVerificationException()
                    ExceptionType.RECEIVER_NOT_FOUND -> ReceiverNotFoundException()
                    ExceptionType.COULD_NOT_CONFIRM_RECEIVER -> IncorrectConfirmationCodeException()
                    else -> UndefinedDonationException()
                }
                // The new exception takes no cause, so the original ServiceException is dropped.
                return Result.failure(domainException)
            }
        }
    )
    return this
}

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
                // Matches errorMessage against enum names exactly; a null or unknown message falls
                // to UndefinedDonationException.
                val domainException = when(ExceptionType.entries.find { type ->
                    type.name == it.errorMessage
                }) {
                    ExceptionType.RATING_VERIFICATION -> RatingVerificationException()
                    ExceptionType.INCORRECT_PHONE_FORMAT -> IncorrectPhoneFormatException()
                    ExceptionType.NUMBER_ALREADY_REGISTERED -> NumberAlreadyRegisteredException()
                    ExceptionType.DONATIONS_ALREADY_REGISTERED -> DonationsAlreadyRegisteredException()
                    ExceptionType.POSTS_COUNT_VERIFICATION -> PostsCountVerificationException()
                    ExceptionType.CANT_REGISTER_AS_RECEIVER -> ReceiverNotFoundException()
                    ExceptionType.INCORRECT_CONFIRMATION_CODE -> IncorrectConfirmationCodeException()
                    else -> UndefinedDonationException()
                }
                // The new exception takes no cause, so the original ServiceException is dropped.
                return Result.failure(domainException)
            }
        }
    )
    return this
}

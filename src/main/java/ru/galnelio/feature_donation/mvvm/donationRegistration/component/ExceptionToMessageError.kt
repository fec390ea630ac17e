package ru.galnelio.feature_donation.mvvm.donationRegistration.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.galnelio.domain_donation.usecase.exceptions.DonationsAlreadyRegisteredException
import ru.galnelio.domain_donation.usecase.exceptions.IncorrectConfirmationCodeException
import ru.galnelio.domain_donation.usecase.exceptions.IncorrectPhoneFormatException
import ru.galnelio.domain_donation.usecase.exceptions.NumberAlreadyRegisteredException
import ru.galnelio.domain_donation.usecase.exceptions.PostsCountVerificationException
import ru.galnelio.domain_donation.usecase.exceptions.RatingVerificationException
import ru.galnelio.domain_donation.usecase.exceptions.ReceiverNotFoundException
import ru.galnelio.feature_donation.R

/**
 * The user-facing message of a registration error; any other error gets the generic one.
 */
@Composable
fun Exception.toErrorMessage(): String = stringResource(
    when (this) {
        is NumberAlreadyRegisteredException -> R.string.donation_error_number_already_registered
        is ReceiverNotFoundException -> R.string.donation_error_receiver_not_found
        is PostsCountVerificationException -> R.string.donation_error_posts_count
        is DonationsAlreadyRegisteredException -> R.string.donation_error_donations_already_registered
        is RatingVerificationException -> R.string.donation_error_rating
        is IncorrectPhoneFormatException -> R.string.donation_error_incorrect_phone_format
        is IncorrectConfirmationCodeException -> R.string.donation_error_incorrect_confirmation_code
        else -> R.string.donation_error_undefined
    }
)

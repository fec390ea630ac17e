/*
 * Chooses a string resource id by the runtime type of a registration exception and resolves it
 * through StringResources_androidKt.b with the current composer.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import ru.galnelio.domain_donation.usecase.exceptions.DonationsAlreadyRegisteredException;
import ru.galnelio.domain_donation.usecase.exceptions.IncorrectConfirmationCodeException;
import ru.galnelio.domain_donation.usecase.exceptions.IncorrectPhoneFormatException;
import ru.galnelio.domain_donation.usecase.exceptions.NumberAlreadyRegisteredException;
import ru.galnelio.domain_donation.usecase.exceptions.PostsCountVerificationException;
import ru.galnelio.domain_donation.usecase.exceptions.RatingVerificationException;
import ru.galnelio.domain_donation.usecase.exceptions.ReceiverNotFoundException;

public abstract class ExceptionToMessageErrorKt {

    // Maps a registration error to its user-facing message; unknown errors get a generic one.
    public static final String toErrorMessage(Exception exc, Composer composer) {
        // Holds the chosen id; each branch of the chain below assigns it exactly once.
        int i;

        // Checks run top to bottom and the first matching instanceof wins, so a subclass of an
        // earlier type would get the earlier message.
        if (exc instanceof NumberAlreadyRegisteredException) {
            i = 2132017628;
        } else if (exc instanceof ReceiverNotFoundException) {
            i = 2132017631;
        } else if (exc instanceof PostsCountVerificationException) {
            i = 2132017629;
        } else if (exc instanceof DonationsAlreadyRegisteredException) {
            i = 2132017625;
        } else if (exc instanceof RatingVerificationException) {
            i = 2132017630;
        } else if (exc instanceof IncorrectPhoneFormatException) {
            i = 2132017627;
        } else if (exc instanceof IncorrectConfirmationCodeException) {
            i = 2132017626;
        } else {
            // Any other exception type lands here, and so does a null exc, because instanceof is
            // false for null.
            i = 2132017632;
        }

        int res = i;
        return StringResources_androidKt.b(composer, res);
    }
}

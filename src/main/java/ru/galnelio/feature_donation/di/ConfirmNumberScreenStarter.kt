/*
 * Contract for drawing the number-confirmation screen inside a composition, built from a
 * ConfirmNumberParam with confirm and back callbacks.
 */
package ru.galnelio.feature_donation.di

import androidx.compose.runtime.Composable
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam

interface ConfirmNumberScreenStarter {
    @Composable
    fun AddConfirmNumberScreen(
        param: ConfirmNumberParam,
        onConfirmed: () -> Unit,
        onBackClicked: () -> Unit
    )
}

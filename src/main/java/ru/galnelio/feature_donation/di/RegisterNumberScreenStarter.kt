/*
 * Contract for drawing the register-number screen, whose confirm callback receives a String.
 */
package ru.galnelio.feature_donation.di

import androidx.compose.runtime.Composable

interface RegisterNumberScreenStarter {
    @Composable
    fun AddRegisterNumberScreen(onConfirmClicked: (String) -> Unit)
}

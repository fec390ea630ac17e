/*
 * Hosts a two-step registration flow in a NavHost. The phone number step leads to the code step,
 * and a confirmed code closes the hosting fragment. The number moves between the steps only
 * through the navigation route, and the code screen's view model gets it at creation. Completion
 * is signalled through a fragment result under "donation_registration_request", with an empty
 * Bundle.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel

/**
 * The registration flow in the app theme: the number first, then the code sent to it. A confirmed
 * number closes the registration.
 */
@Composable
internal fun DonationRegistrationContent(fragment: DonationRegistrationFragment, view: ComposeView) {
    ComposeTheme {
        // The controller is remembered, so the back stack survives recompositions of the theme.
        val navController = rememberNavController()
        NavHost(navController, startDestination = Screen.Destination.REGISTER_NUMBER.path) {
            composable(Screen.Destination.REGISTER_NUMBER.path) {
                // Each confirmation request pushes a new code destination on top of the number
                // screen, carrying the entered number in its route.
                RegisterNumberScreen(
                    viewModel = hiltViewModel<RegisterNumberViewModel>(),
                    onConfirmRequested = { number -> navController.navigate(Screen.ConfirmNumber(number).destination) }
                )
            }
            // The number is read back under the key "confirmationNumber", so the route and
            // navArguments must use that name.
            composable(Screen.Destination.CONFIRM_NUMBER.path, arguments = Screen.ConfirmNumber.navArguments()) { entry ->
                // A missing argument becomes an empty number rather than no view model.
                val number = entry.arguments?.getString("confirmationNumber").orEmpty()
                // The number is passed in at creation through the assisted factory. The view model
                // is scoped to this back stack entry, so it is created once per visit.
                val viewModel = hiltViewModel<ConfirmNumberViewModel, ConfirmNumberViewModel.Factory>(
                    creationCallback = { factory -> factory.create(ConfirmNumberParam(number)) }
                )
                // Focus is cleared before leaving so the keyboard closes. The result is set before
                // the pop so that it is already waiting when the previous screen resumes.
                ConfirmNumberScreen(
                    viewModel = viewModel,
                    onConfirmed = {
                        view.clearFocus()
                        // The screen that opened the registration (profile, blog settings) submits it.
                        fragment.setFragmentResult("donation_registration_request", Bundle())
                        fragment.findNavController().popBackStack()
                    },
                    onBackClicked = { navController.navigateUp() }
                )
            }
        }
    }
}

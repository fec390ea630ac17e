/*
 * Checks whether the signed-in user can register a donation, then navigates either to the donation
 * form or to an explanatory message dialog. The check and the navigation run on the injected
 * application scope, so the caller does not wait for them. All navigation goes through the
 * navigation event bus rather than a fragment.
 */
package ru.galnelio.osnova.delegate.registerDonation

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.domain_donation.usecase.IsDonationRegistrationAvailableUseCase
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.modules.auth.Auth

class RegisterDonationDelegateImpl @Inject constructor(
    private val appScope: CoroutineScope,
    private val auth: Auth,
    private val isDonationRegistrationAvailableUseCase: IsDonationRegistrationAvailableUseCase,
    private val userRepository: UserRepository,
    private val navigationEventBus: NavigationEventBus
): RegisterDonationDelegate {
    /**
     * A member extension, so it can be called only where this implementation is the dispatch
     * receiver and a RegisterDonationDelegate is the extension receiver.
     */
    override fun RegisterDonationDelegate.handleDonationRegistration() {
        // With no subsite id, the method returns without launching anything or navigating.
        val userId = auth.subsiteId?.toLong() ?: return
        appScope.launch {
            // A failed user load and a failed availability check both end up as false, so any
            // error leads to the unavailable dialog.
            val isRegistrationAvailable = userRepository.getUser(userId, false).mapCatching { user ->
                isDonationRegistrationAvailableUseCase(user).getOrThrow()
            }.getOrDefault(false)

            if (isRegistrationAvailable) {
                navigationEventBus.navigate(ScreenData.ById(R.id.form_donation, null))
            } else {
                // The dialog gets only a title, a message and a single positive button.
                navigationEventBus.navigate(ScreenData.ByNavDirections(
                    GraphsDirections.messageDialog(
                        MessageDialog.Data(
                            titleRes = R.string.donation_registration_unavailable_title,
                            messageRes = R.string.donation_registration_unavailable_message,
                            firstPositiveTextRes = R.string.donation_registration_unavailable_button
                        )
                    )
                ))
            }
        }
    }
}

/*
 * Supplies the donation feature's dependencies to Dagger. Twelve collaborators built elsewhere
 * arrive through the constructor, and plain provider methods hand them out unchanged. Three more
 * providers return anonymous screen starters. Each starter is a composable that gets its ViewModel
 * scoped to the current ViewModelStoreOwner and then draws the matching screen with the caller's
 * callbacks. The confirm-number and donation-amount ViewModels come from injected factories fed
 * the screen parameter, while the register-number starter reuses an instance that Dagger hands in.
 */
package ru.galnelio.feature_donation.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.Module
import dagger.Provides
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.RegisterPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.SendConfirmationCodeUseCase
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase
import ru.galnelio.domain_donation.usecase.ValidatePhoneNumberUseCase
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountScreen
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel
import ru.galnelio.feature_storage_preferences.PreferenceStorage

/**
 * The module has no no-argument constructor, so Dagger cannot create it, and whoever builds
 * DonationComponent must pass a DonationModule holding every collaborator.
 */
@Module
class DonationModule(
    private val systemBarSettings: SystemBarSettings,
    private val userRepository: UserRepository,
    private val avatarProvider: AvatarProvider,
    private val storage: PreferenceStorage,
    private val sendConfirmationCodeUseCase: SendConfirmationCodeUseCase,
    private val validateDonationAmountUseCase: ValidateDonationAmountUseCase,
    private val validatePhoneNumberUseCase: ValidatePhoneNumberUseCase,
    private val registerPhoneNumberUseCase: RegisterPhoneNumberUseCase,
    private val confirmPhoneNumberUseCase: ConfirmPhoneNumberUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val screenTimeSpentDelegate: ScreenTimeSpentDelegate
) {
    /**
     * Each of these twelve providers returns its stored constructor argument, so every request
     * gets that same object; Dagger binds it to the property's inferred type.
     */
    @Provides
    fun provideSystemBarSettings() = systemBarSettings

    @Provides
    fun provideUserRepository() = userRepository

    @Provides
    fun provideAvatarProvider() = avatarProvider

    @Provides
    fun providePreferenceStorage() = storage

    @Provides
    fun provideSendConfirmationCodeUseCase() = sendConfirmationCodeUseCase

    @Provides
    fun provideValidateDonationAmountUseCase() = validateDonationAmountUseCase

    @Provides
    fun provideValidatePhoneNumberUseCase() = validatePhoneNumberUseCase

    @Provides
    fun provideRegisterPhoneNumberUseCase() = registerPhoneNumberUseCase

    @Provides
    fun provideConfirmPhoneNumberUseCase() = confirmPhoneNumberUseCase

    @Provides
    fun provideValidateCodeUseCase() = validateCodeUseCase

    @Provides
    fun provideNavigationEventBus() = navigationEventBus

    @Provides
    fun provideScreenTimeSpentDelegate() = screenTimeSpentDelegate

    /**
     * Dagger resolves the factory from other bindings, and param goes to create only at
     * composition time, because it is unknown when the starter is provided.
     */
    @Provides
    fun provideConfirmNumberScreenStarter(
        confirmNumberViewModelFactory: ConfirmNumberViewModel.Factory
    ): ConfirmNumberScreenStarter {
        return object : ConfirmNumberScreenStarter {
            @Composable
            override fun AddConfirmNumberScreen(
                param: ConfirmNumberParam,
                onConfirmed: () -> Unit,
                onBackClicked: () -> Unit
            ) {
                // The initializer runs only when the current ViewModelStoreOwner holds no
                // ConfirmNumberViewModel under the default key. Recompositions, or a later call
                // with a different param on the same owner, get the stored instance, and that new
                // param is not used.
                val viewModel = viewModel<ConfirmNumberViewModel> {
                    confirmNumberViewModelFactory.create(param = param)
                }
                ConfirmNumberScreen(
                    viewModel = viewModel,
                    onConfirmed = onConfirmed,
                    onBackClicked = onBackClicked
                )
            }
        }
    }

    /**
     * Takes a ready-built ViewModel instead of a factory, so Dagger constructs it when this
     * starter is provided.
     */
    @Provides
    fun provideRegisterNumberScreenStarter(
        registerNumberViewModel: RegisterNumberViewModel
    ): RegisterNumberScreenStarter {
        return object : RegisterNumberScreenStarter {
            @Composable
            override fun AddRegisterNumberScreen(onConfirmClicked: (String) -> Unit) {
                // The lambda only returns the injected instance; if the owner already stores a
                // RegisterNumberViewModel, that one is used and the injected one stays unused.
                val viewModel = viewModel<RegisterNumberViewModel> {
                    registerNumberViewModel
                }
                RegisterNumberScreen(
                    viewModel = viewModel,
                    onConfirmClicked = onConfirmClicked
                )
            }
        }
    }

    /**
     * Dagger binds this by its return type, DonationAmountScreenStarter, not by the method name.
     */
    @Provides
    fun provideEditorScreenStarter(
        donationAmountViewModelFactory: DonationAmountViewModel.Factory
    ): DonationAmountScreenStarter {
        return object : DonationAmountScreenStarter {
            @Composable
            override fun AddDonationAmountScreen(
                param: DonationAmountParam,
                onSetFragmentResult: (DonationAmountResult) -> Unit,
                onBackClicked: () -> Unit
            ) {
                // The scoping matches the confirm screen: the factory sees param only on first
                // creation for this owner, so a later, different DonationAmountParam does not
                // replace the one the ViewModel was built with.
                val viewModel = viewModel<DonationAmountViewModel> {
                    donationAmountViewModelFactory.create(param = param)
                }
                // onSetFragmentResult is passed straight through, and the starter itself delivers
                // no result.
                DonationAmountScreen(
                    viewModel = viewModel,
                    onSetFragmentResult = onSetFragmentResult,
                    onBackClicked = onBackClicked
                )
            }
        }
    }
}

/*
 * Tests the second step of donation sign-up, confirming the phone, against a local stub ApiServer
 * whose URL goes into the osnova.server property. Setup registers and confirms an account through
 * the mailbox code, and signs in with EmailSignInUseCase so the saved auth data authorizes later
 * calls. It then registers the phone through the first step's use case. A coroutine collects the
 * view model's state as the screen would, and a local submit() loops until the model posts an
 * action. The test checks that five digits keep the toolbar idle. A wrong seven-digit code must be
 * refused, leave the toolbar ready, and store no confirmation.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.data_donation.DonationRepositoryImpl
import ru.galnelio.data_donation.mapper.DonationStatusModelMapper
import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.RegisterPhoneNumberUseCase
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.Action
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.datasource.donation.DonationRemoteDataSourceImpl
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.exception.ExceptionCodeMapperV3
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.usecase.auth.EmailSignInUseCase
import ru.galnelio.stub.api.ApiServer

/** Donation sign-up, second step: a wrong code is refused and nothing is marked confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmNumberViewModelTest {
    private lateinit var server: ApiServer

    @Before fun start() {
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
    }

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
    }

    @Test
    fun wrongCodeIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val flavor = FlavorConfigurationImpl(BuildConfiguration())
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
        val repository = DonationRepositoryImpl(DonationRemoteDataSourceImpl(api), DonationStatusModelMapper())
        runBlocking {
            api.methodsV3.authEmailRegister("ann@mail.example", "pw-ann", "Ann")
            api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example"))
            // The sign-in use case needs an analytics manager, which sends through the same API.
            val analytics = AnalyticsManagerImpl(MainScope(), storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json)))
            val signIn = EmailSignInUseCase(Dispatchers.IO, ExceptionMapperV3(json, ExceptionCodeMapperV3()), api, analytics)
            // Sign-in returns an Either. Casting to Success throws if sign-in failed, which fails
            // the test before anything else runs.
            tokens.saveAuthData((signIn(EmailSignInUseCase.Params("ann@mail.example", "pw-ann")) as Either.Success).value)
            RegisterPhoneNumberUseCase(repository, storage).execute("9001234567").getOrThrow() // the first step
        }
        val vm = ConfirmNumberViewModel(ConfirmNumberParam("9001234567"), ConfirmPhoneNumberUseCase(repository, storage), ValidateCodeUseCase())
        // A collector on vm.state acting as the screen's observer. It is cancelled at the end of
        // the test.
        val screen = CoroutineScope(Dispatchers.Unconfined).apply { launch { vm.state.collect {} } }
        // Clears the previous action, types the code and submits. It then checks up to 300 times,
        // about 3 seconds, sleeping 10 ms and draining the main looper each round, until an action
        // other than None appears.
        fun submit(code: String): Action {
            vm.onActionConsumed()
            vm.onCodeChanged(code)
            vm.onSubmitClicked()
            repeat(300) { if (vm.actions.value == Action.None) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
            return vm.actions.value
        }

        // Five digits are too few, so after the main looper runs the toolbar is still IDLE.
        vm.onCodeChanged("12345")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DonationToolbarState.IDLE, vm.state.value.toolbarState)
        // Seven digits are typed, and the server refuses the code as wrong.
        assertTrue(submit("0000009") is Action.ShowConfirmationError)
        assertEquals(DonationToolbarState.READY, vm.state.value.toolbarState) // cut to six digits
        // A refused code must not mark the donation phone as confirmed in storage.
        assertFalse(storage.isDonationConfirmed)
        screen.cancel()
    }
}

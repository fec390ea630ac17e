/*
 * Runs RestorePasswordViewModel with its real validator and use case over the API client and a
 * local ApiServer, reading its state flow after each attempt. The restore helper enters an
 * address, starts the request and waits while the state is Loading. The test then tries a
 * malformed address, an unknown one and a registered one, and checks the server's mailbox.
 */
package ru.galnelio.osnova.mvvm.auth.restorePassword

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.exception.ExceptionCodeMapperV3
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.mvvm.auth.AuthDataValidator
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel.State
import ru.galnelio.osnova.usecase.auth.RestorePasswordByEmailUseCase
import ru.galnelio.stub.api.ApiServer

/** "Forgot password": a well-formed address of an account gets the reset mail; others are told why not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestorePasswordViewModelTest {
    /**
     * Port 0 picks a free port. The URL goes into osnova.server before the api initializer below
     * runs.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, FlavorConfigurationImpl(BuildConfiguration()), DeviceTokenManager(storage), storage)
    /**
     * The use case requests on Dispatchers.IO, so the state changes off the test thread and
     * restore has to wait for it.
     */
    private val vm = RestorePasswordViewModel(context, AuthDataValidator(context),
        RestorePasswordByEmailUseCase(Dispatchers.IO, ExceptionMapperV3(json, ExceptionCodeMapperV3()), api))

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
    }

    private fun restore(email: String): State {
        vm.onEmailChanged(email)
        vm.startRestorePassword()
        // Up to 300 rounds of 10 ms, about 3 s in all. Each round idles the main looper so that
        // posted state updates land. Once the state leaves Loading, the remaining rounds do
        // nothing.
        repeat(300) { if (vm.state.value == State.Loading) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        return vm.state.value
    }

    @Test
    fun resetMailGoesOnlyToAKnownWellFormedAddress() {
        runBlocking { api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann") }
        // Sign-up already mails this address. Keeping that message lets the last check tell a new
        // reset mail from it.
        val mailedOnSignUp = server.mailbox("ann@mail.example")

        // Only the state's type is checked for the malformed address.
        assertTrue(restore("ann@") is State.Error)
        assertEquals(context.getString(R.string.auth_restore_password_user_not_found), (restore("bob@mail.example") as State.Error).message)
        // A null mailbox means nothing was sent to the unknown address.
        assertNull(server.mailbox("bob@mail.example"))
        assertEquals(State.Success, restore("ann@mail.example"))
        // takeIf yields null while the mailbox still holds the sign-up message, so a new message
        // must have replaced it.
        assertNotNull(server.mailbox("ann@mail.example").takeIf { it != mailedOnSignUp })
    }
}

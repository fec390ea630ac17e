/*
 * Runs e-mail sign-up and confirmation through EmailSignUpUseCase and ConfirmEmailOnSignUpUseCase,
 * which turn server errors into OsnovaExceptionV3 codes through ExceptionMapperV3. The second
 * sign-up and a made-up code must each fail with their own code. A v2 method set, built on the
 * same client, checks which account the saved tokens belong to.
 */
package ru.galnelio.osnova.usecase.auth

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.exception.ExceptionCodeMapperV3
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.stub.api.ApiServer

/** Sign-up through the app's own network layer (built as SdkModule builds it) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailSignUpFlowTest {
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
    fun signUpConfirmWithMailedCodeThenMeIsTheNewAccount() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val flavor = FlavorConfigurationImpl(BuildConfiguration())
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
        // The v2 methods come from a Retrofit built on the same client, rather than from the
        // client's own method sets.
        val v2 = SdkModule.provideOsnovaMethods(SdkModule.provideRetrofit(flavor, SdkModule.provideConverterFactory(json), api))
        val errors = ExceptionMapperV3(json, ExceptionCodeMapperV3())

        val signUp = EmailSignUpUseCase(Dispatchers.IO, errors, api)
        assertEquals(Either.Success(Unit), signUp(EmailSignUpUseCase.Params("Ann", "ann@mail.example", "secret1")))
        // a second sign-up with the same address is refused with the server's code
        val again = signUp(EmailSignUpUseCase.Params("Ann", "ann@mail.example", "secret1")) as Either.Failure
        assertEquals(OsnovaExceptionV3.Code.EMAIL_ALREADY_EXISTS, (again.exception as OsnovaExceptionV3).code)

        val confirm = ConfirmEmailOnSignUpUseCase(Dispatchers.IO, errors, api)
        // A code the server never mailed fails with INVALID_CONFIRM_EMAIL_TOKEN. The real code is
        // then read from Ann's mailbox.
        val bad = confirm(ConfirmEmailOnSignUpUseCase.Params("nope")) as Either.Failure
        assertEquals(OsnovaExceptionV3.Code.INVALID_CONFIRM_EMAIL_TOKEN, (bad.exception as OsnovaExceptionV3).code)
        val auth = confirm(ConfirmEmailOnSignUpUseCase.Params(server.mailbox("ann@mail.example"))) as Either.Success
        // Saving the returned auth data is what lets the v2 call below be answered as the new
        // account named Ann.
        tokens.saveAuthData(auth.value)

        assertEquals("Ann", v2.subsiteMe().result!!.name)
    }
}

/*
 * Runs the nickname editor against a local ApiServer through the app's real API client,
 * preferences, token store and database; only navigation is replaced, by a recorder.
 * signedUpEditor registers and confirms an account, stores its tokens, builds an AuthImpl and
 * waits until it is logged in, then builds the view model from an InjectGraph holding that auth
 * state. One test presses save and expects a single navigation to the Plus screen and an unchanged
 * nickname on the server. The other types a nickname and waits for the field to leave Checking and
 * become Available.
 */
package ru.galnelio.feature_nickname.mvvm

import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.data_user.UserRepositoryImpl
import ru.galnelio.feature_nickname.R
import ru.galnelio.feature_nickname.mvvm.model.NicknameFieldState
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/** Changing one's nickname is a Plus feature: an account without Plus is sent to the Plus screen and nothing is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NicknameSaveClickTest {
    /**
     * Port 0 lets the server pick a free port. Field initialisers run in declaration order, so the
     * osnova.server property is already set when provideApi builds the client a few fields below.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is handed to the
     * auth and graph code and cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Records where the screen asks to go (the app's bus needs the navigation graph). */
    private object Navigation : NavigationEventBus {
        // Each navigate call appends the requested screen, in call order.
        val screens = mutableListOf<ScreenData>()
        override fun clearScreens() {}
        override fun close() {}
        override val navigationEvents = emptyFlow<ScreenData>()
        override suspend fun navigate(screen: ScreenData) { screens += screen }
    }

    /**
     * Cancels the shared scope before the server stops and the database closes, so coroutines
     * started by auth or the editor are cancelled first.
     */
    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    /** Signs Ann up (an account without Plus or a nickname) and opens her nickname editor. */
    private suspend fun signedUpEditor(): NicknameEditorViewModel {
        // The confirmation code is taken from the stub server's mailbox for this address. The auth
        // data that confirming returns is saved before anything else uses the tokens.
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        // A first graph without auth supplies the mapper and the notification use case for
        // AuthImpl, and the user repository for the editor.
        val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope)
        val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope, base.get(RemoveNotificationsUseCase::class.java))
        auth.updateUserInfo()
        // isLoggedIn is polled every 10 ms, and withTimeout fails the test if it is still false
        // after five seconds.
        withTimeout(5000) { while (!auth.isLoggedIn) delay(10) }
        val users = base.get(UserRepositoryImpl::class.java)
        // The second graph adds auth, users, the account and the recording bus, so the editor is
        // built with the signed-in state and with Navigation.
        return InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, auth, users, MyAccountImpl(auth), Navigation)
            .get(NicknameEditorViewModel::class.java)
    }

    @Test
    fun accountWithoutPlusIsSentToThePlusScreen() = runBlocking {
        val vm = signedUpEditor()
        // The nickname before the click, kept to compare with the one after it.
        val nickname = api.methodsV2.subsiteMe().result!!.nickname

        NicknameSaveClick(vm)()
        // Idling the main looper lets any main-thread work queued by the click finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one navigation, to the Plus screen, and no action left for the screen to show.
        assertEquals(listOf(R.id.plusFragment), Navigation.screens.map { (it as ScreenData.ById).id })
        assertNull(vm.actions.value)
        assertEquals(nickname, api.methodsV2.subsiteMe().result!!.nickname)
    }

    @Test
    fun firstTypedNicknameOfAnAccountWithoutOneIsChecked() = runBlocking {
        val vm = signedUpEditor()
        // A freshly signed-up account has no nickname yet.
        assertNull(api.methodsV2.subsiteMe().result!!.nickname)
        val looper = shadowOf(Looper.getMainLooper())
        // the editor has loaded the (empty) nickname: of its coroutines only the two state flows run on
        withTimeout(5000) { while (vm.viewModelScope.coroutineContext.job.children.count() > 2) { looper.idle(); delay(10) } }

        vm.onFieldValueChanged(TextFieldValue("ann_smith"))
        // idleFor moves the main looper's clock 500 ms ahead, so main-thread work delayed by up to
        // that long falls due. The loop below keeps idling until the state leaves Checking.
        looper.idleFor(Duration.ofMillis(500))
        withTimeout(5000) { while (vm.fieldState.value == NicknameFieldState.Checking) { delay(10); looper.idle() } }
        // On the stub server, ann_smith is free.
        assertEquals(NicknameFieldState.Available, vm.fieldState.value)
    }
}

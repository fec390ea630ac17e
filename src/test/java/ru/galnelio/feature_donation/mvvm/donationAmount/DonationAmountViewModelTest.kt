/*
 * Drives the donation amount view model against the stub server. The receiver is the signed-up
 * account's own subsite, and its name comes from UserRepositoryImpl taken from InjectGraph. Each
 * case builds a fresh model, waits for the receiver's name, types a sum and presses save. It then
 * reads the single action the model posts: either the result to hand back, or the amount error.
 * The server must be started in @Before before any lazy property that talks to it is first read.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount

import android.app.Application
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.data_user.UserRepositoryImpl
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel.Action
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.until

/** The donation amount screen's model: the receiver loaded, the typed sum checked by its use case and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonationAmountViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val json = SdkModule.provideJson()
    private val api by lazy { StartHost.signUp("Ann") }
    private val db = AppDatabase.buildDatabase(context, json)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val users by lazy {
        // The repository the view model uses to load the receiver's name and avatar.
        InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, DeviceTokenManager(storage), scope).get(UserRepositoryImpl::class.java)
    }
    /**
     * The receiver is the test account itself, looked up once on first use.
     */
    private val receiver by lazy { runBlocking { api.methodsV2.subsiteMe().result!!.id.toLong() } }

    @Before fun start() {
        StartHost.startServer()
        StartSteps.newProcess()
    }

    @After fun stop() {
        scope.cancel()
        StartHost.stopServer()
        db.close()
    }

    /**
     * Returns null only if no action had appeared when waiting ended.
     */
    private fun saved(typed: String): Action? {
        // The done button style is fixed as TICK and has no effect on the checks here.
        val vm = DonationAmountViewModel(DonationAmountParam(userId = receiver, doneButton = DonationAmountParam.DoneButton.TICK),
            users, AvatarProviderImpl(), ValidateDonationAmountUseCase())
        // Waits until the receiver's name has loaded, so save is never pressed before the screen
        // has its data.
        until { vm.userInfo.value.name.isNotEmpty() }
        assertEquals("Ann", vm.userInfo.value.name)
        vm.onSumChanged(typed)
        vm.onSaveClicked()
        until { vm.actions.value != null }
        return vm.actions.value
    }

    @Test
    fun validAmountIsHandedBackForTheReceiver() {
        // Spaces and the currency letter are dropped, so "5 00р" is saved as 500.
        val action = saved("5 00р") as Action.SaveResultAndNavigateBack
        assertEquals(DonationAmountResult(receiver, 500), action.result)
        // Writes the result to a Parcel and rewinds to position 0 before reading, so the value
        // read back must equal the original.
        val parcel = Parcel.obtain().apply { action.result.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(action.result, DonationAmountResult.createFromParcel(parcel))
    }

    @Test
    fun amountsOutsideTheRangeShowTheError() {
        // 99 is below the accepted range, and an empty field is refused too.
        assertEquals(Action.ShowAmountError, saved("99"))
        assertEquals(Action.ShowAmountError, saved(""))
        assertEquals(Action.ShowAmountError, saved("123456")) // five digits kept: 12345 > 10000
        // Exactly 10000 is accepted, so the upper bound is inclusive.
        assertEquals(DonationAmountResult(receiver, 10000), (saved("10000") as Action.SaveResultAndNavigateBack).result)
    }
}

package ru.galnelio.osnova.mvvm.auth

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tapText
import ru.galnelio.osnova.start.StartSteps.shownTexts
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.views

/**
 * From the app's start, by taps: the sign-in screen's external-account button and rules link, sign up by e-mail (the mail-sent
 * screen's card and back arrow go back to the form), the mailed link signs in and closes the auth screens, sign out from the
 * account settings through its two-button dialog, then a wrong password and an unknown e-mail show the server's refusal and the
 * right password signs in. And a shake opens the feedback dialog, whose buttons write to support or turn shake feedback off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignInAndFeedbackFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var start: ActivityController<Main>
    private val main get() = start.get()

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun signUpConfirmSignOutAndSignInAgainThroughTheScreens() {
        val host = FlavorConfigurationImpl(BuildConfiguration()).host
        startApp()
        tap(mainFragment().binding.bottomNavBar.tabsView[4].view) // More
        tapText("Войти")
        // The external-account button and the rules link read their words; the stand-in SDK answers the first "cancelled", the link
        // opens the rules in the browser (the site's links are the app's own, so a browser is looked for).
        tapText("Sign in with Yandex ID")
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.example"; name = "Browser"; exported = true } }
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://browser-check.example")), browser)
        tapText("the rules")
        assertEquals("https://$host/terms", shadowOf(main).nextStartedActivity.dataString)
        tap(main.findViewById(R.id.actionTextViewPart2)) // to the sign-up screen
        tap(main.findViewById(R.id.authMailCardView))
        type(R.id.nameEditText to "Ann", R.id.emailEditText to "ann@mail.example", R.id.passwordEditText to "secret12")
        assertEquals(emptyList<String>(), submit())
        assertEquals("emailSentFragment", screens().last())
        // The mail-sent screen's card and its toolbar's back arrow, light on the dark toolbar, each go back to the form.
        tapText("Change the e-mail")
        assertEquals("emailSignUpFragment", screens().last())
        type(R.id.emailEditText to "anna@mail.example")
        submit()
        val toolbar = main.findViewById<ViewGroup>(R.id.toolbar)
        val arrow = views(toolbar).filterIsInstance<ImageView>().single().imageTintList!!.defaultColor
        assertTrue(Color.luminance(arrow) - Color.luminance((toolbar.background as ColorDrawable).color) > 0.5f)
        tap(toolbar.getChildAt(0))
        assertEquals("emailSignUpFragment", screens().last())

        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/auth/email/confirm?token=" + StartHost.server.mailbox("ann@mail.example"))))
        idle(20)
        assertEquals(listOf("nav_app", "homeFragment", "moreFragment"), screens())

        tapText("Настройки аккаунта")
        tapText("s") // sign out, asked in a dialog of a usable width with its title, message and two buttons
        val dialog = ComposeTaps.windows().last()
        assertTrue(dialog.width >= 280 * main.resources.displayMetrics.density)
        assertTrue(shownTexts(dialog).containsAll(listOf(R.string.f5, R.string.c5, R.string.d5, R.string.e5).map(main::getString)))
        tapText("d5") // and confirm
        assertEquals("moreFragment", screens().last())

        tapText("Войти")
        tap(main.findViewById(R.id.authMailCardView))
        assertTrue(main.findViewById<View>(R.id.passwordEditText).getGlobalVisibleRect(Rect()))
        val refused = listOf("Неверный логин или пароль")
        type(R.id.emailEditText to "ann@mail.example", R.id.passwordEditText to "wrong123")
        assertEquals(refused, submit())
        type(R.id.emailEditText to "nobody@mail.example", R.id.passwordEditText to "secret12")
        assertEquals(refused, submit())
        type(R.id.emailEditText to "ann@mail.example", R.id.passwordEditText to "secret12")
        submit()
        assertEquals(listOf("nav_app", "homeFragment", "moreFragment"), screens())
        assertTrue(shownTexts().contains("Ann"))
    }

    @Test
    fun aShakeOpensTheFeedbackDialogWhoseButtonsWriteToSupportOrTurnShakeFeedbackOff() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        startApp()
        var time = 0L
        // Accelerometer samples 50 ms apart, as the sensor sends them to the registered listener.
        fun move(force: Float, samples: Int) = repeat(samples) {
            time += 50_000_000L
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(force, 0f, 9.8f)).setTimestamp(time).build())
        }
        move(0f, 20) // the phone at rest for a second
        move(20f, 4) // a jolt shorter than the 250 ms a shake lasts
        idle(5)
        assertNull(ShadowDialog.getLatestDialog())

        move(0f, 20)
        move(20f, 8)
        idle(5)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertFalse(dialog.isShowing)

        move(0f, 20)
        move(20f, 8)
        idle(5)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        start.pause().resume()
        assertFalse(SharedPreferenceStorage(main).appFeedbackShake)
        assertFalse(shadowOf(sensors).hasListener(main.shakeDetector))
    }

    private fun startApp() {
        start = StartSteps.start()
        idle(20)
    }

    private fun mainFragment() = main.supportFragmentManager.findFragmentByTag("key_fragment_main") as MainFragment

    private fun screens() = mainFragment().navController.currentBackStack.value.map { main.resources.getResourceEntryName(it.destination.id) }

    private fun type(vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> main.findViewById<EditText>(id).setText(text) }
        idle(2)
    }

    // Taps the screen's toolbar action (the first item) and returns what the in-app toasts said meanwhile.
    private fun submit(): List<String> {
        tap(main.findViewById<ViewGroup>(R.id.toolbar).getChildAt(0))
        val toasts = main.findViewById<ViewGroup>(R.id.toast_view)
        val said = linkedSetOf<String>()
        repeat(20) { idle(1); said += views(toasts).mapNotNull { (it as? TextView)?.text?.toString() } }
        return said.toList()
    }
}

/*
 * Hosts the payment flow in a bottom sheet and forwards lifecycle, back and dismiss events to
 * MainViewModel, which is built lazily from the scoped ClassicComponent and the core component. On
 * a fresh start the view model restores from the launching intent and is kicked off; on recreation
 * it restores from the saved bundle that saveState filled. The fragment navigator is attached to
 * the view model when fragments resume and reset on pause. The base context is wrapped with the
 * configured locale before the activity is created.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.databinding.YandexpayMainActivityBinding
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.di.classic.ClassicComponent
import com.yandex.pay.core.di.infra.ClassicComponentHost
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.lazyNone
import com.yandex.pay.core.navigation.FragmentNavigator
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.viewmodels.MainViewModel
import java.util.Locale

internal class MainActivity : AppCompatActivity(), ClassicComponentHost {

    private val coreComponent by lazyNone(CoreComponentHolder::get)
    private val classicComponent by scopedComponent { ClassicComponent.create(coreComponent, application) }

    /**
     * The factory reads component.store and router, so the scoped component is created no later
     * than the first use of the view model; schedule posts the action on the main looper after
     * delay milliseconds.
     */
    private val viewModel: MainViewModel by viewModels {
        MainViewModel.Factory(
            application = application,
            store = component.store,
            router = component.router,
            schedule = { delay, action ->
                Handler(Looper.getMainLooper()).postDelayed(action, delay)
            },
            metrica = coreComponent.metrica
        )
    }

    private val navigator = FragmentNavigator(this, R.id.yandexpay_fragment_container)

    private lateinit var binding: YandexpayMainActivityBinding
    private lateinit var bottomSheet: BottomSheetBehavior<LinearLayout>

    override val component: ClassicComponent get() = classicComponent

    private fun <T : ViewGroup> createBottomSheet(view: T) =
        BottomSheetBehavior.from(view).apply {
            Y0(BottomSheetBehavior.STATE_EXPANDED)
            // Reaching STATE_HIDDEN cancels the payment; slide offsets are ignored.
            c0(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        viewModel.cancelPayment()
                    }
                }
            })
        }

    /**
     * Locale.setDefault changes the process-wide default, not only this context, before a context
     * carrying the locale is returned.
     */
    private fun localizedContext(context: Context, languageCode: LanguageCode): Context {
        val locale = Locale(languageCode.value)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * SYSTEM returns the context unchanged; RU and EN force that language.
     */
    private fun applyLocale(context: Context) = when (YandexPayLib.instance.di.locale.get()) {
        YandexPayLocale.SYSTEM -> context
        YandexPayLocale.RU -> localizedContext(context, LanguageCode.RU)
        YandexPayLocale.EN -> localizedContext(context, LanguageCode.EN)
    }

    /**
     * A null bundle means a fresh launch, so only then is the intent read and kickOff called;
     * recreation restores from the bundle without kicking off again.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        when(savedInstanceState) {
            null -> {
                viewModel.restoreFromIntent(intent)
                viewModel.kickOff()
            }
            else -> {
                viewModel.restoreFromBundle(savedInstanceState)
            }
        }
    }

    /**
     * Runs before onCreate, so every resource this activity inflates uses the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applyLocale(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    /**
     * The navigator is set only while fragments are resumed; onPause clears it again via
     * resetNavigation.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        viewModel.resetNavigation()
    }

    /**
     * The view model alone handles back; super is not called.
     */
    override fun onBackPressed() = viewModel.handleBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = YandexpayMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bottomSheet = createBottomSheet(binding.yandexpayWindowWithHandle)

        // A tap on the coordinator layout cancels the payment, the same as hiding the sheet.
        binding.coordinatorLayout.setOnClickListener { viewModel.cancelPayment() }

        restoreState(savedInstanceState)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}

/*
 * Shows one auth screen in sign-in or sign-up mode, chosen by a navigation argument, and offers
 * social sign-in (Google, Apple, Yandex), mail entry and a link to the other mode. onViewCreated
 * binds the layout and passes the mode and first-open flag to SignInSignUpViewModel. It then sets
 * up views, colors, the toolbar, event collection, debug shortcuts and screen-time tracking. The
 * view model does the sign-in work and reports back through its events flow, which the fragment
 * turns into dialogs, toasts or leaving auth_graph. The two dialog view models are scoped to the
 * R.id.E9 graph, so other destinations in that graph get the same instances and the data factories
 * set here.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.galnelio.app_debug.DebugFeatures
import com.galnelio.app_debug.DebugFeatures.Auth.openAuthScreen
import com.galnelio.app_debug.DebugFeatures.Auth.openMailSignIn
import com.galnelio.app_debug.DebugFeatures.Auth.openMailSignUp
import com.galnelio.app_debug.DebugFeatures.Auth.openWebView
import com.yandex.authsdk.YandexAuthLoginOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_auth_impl.R as AuthR
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentSignInSignUpBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.mvvm.auth.social.YandexAuthHandler
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.CheckMailDialogDataFactory
import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.RestorePasswordDialogDataFactory
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountUiUseCase
import ru.galnelio.osnova.theme.R as ThemeR

@AndroidEntryPoint(Fragment::class)
class SignInSignUpFragment : Hilt_SignInSignUpFragment(R.layout.fragment_sign_in_sign_up) {
    /**
     * Selects the layout texts, listeners, analytics events and switch action the screen uses. It
     * arrives as a navigation argument and stays fixed for the fragment's life.
     */
    enum class AuthType {
        SignIn,
        SignUp,
    }

    /**
     * Nullable because it holds views: set in onViewCreated and cleared in onDestroyView. Every
     * helper reads it with binding!!, so they must only run while the view exists.
     */
    private var binding: FragmentSignInSignUpBinding? = null

    /**
     * Scoped to this fragment, unlike the two dialog view models below.
     */
    private val signInSignUpViewModel: SignInSignUpViewModel by viewModels()
    private val restorePasswordViewModel: RestorePasswordViewModel by viewModels()
    /**
     * Tied to the R.id.E9 back stack entry, so this instance outlives this fragment while that
     * graph stays on the stack. The dialogs opened from here can share it.
     */
    private val authSimpleDialogViewModel: AuthSimpleDialogViewModel by navGraphViewModels(R.id.E9)
    private val authRequestDialogViewModel: AuthRequestDialogViewModel by navGraphViewModels(R.id.E9)

    /**
     * Built lazily on first use in setupToolbar, so only the icon for the current screen is ever
     * created.
     */
    private val backIconData: ToolbarIconItem.Data by lazy { createBackIconData() }
    private val closeIconData: ToolbarIconItem.Data by lazy { createCloseIconData() }
    /**
     * Read lazily from SignInSignUpFragmentArgs through navArgs, which needs the fragment's
     * arguments to be present. The value is cached after the first read, like the three flags
     * below.
     */
    private val currentAuthType: AuthType by lazy {
        val args: SignInSignUpFragmentArgs by navArgs()
        args.authType
    }
    private val isFirstOpenOnCurrentSdk: Boolean by lazy {
        val args: SignInSignUpFragmentArgs by navArgs()
        args.isFirstOpenOnCurrentSdk
    }
    private val isOpenInstantly: Boolean by lazy {
        val args: SignInSignUpFragmentArgs by navArgs()
        args.isOpenInstantly
    }
    /**
     * When true, the switch link pops back to the previous screen instead of pushing another copy
     * of this fragment in the other mode.
     */
    private val isNeedSlideBackByAction: Boolean by lazy {
        val args: SignInSignUpFragmentArgs by navArgs()
        args.isNeedSlideBackByAction
    }

    /**
     * Built in onCreate: the activity result launcher must be registered before the fragment is
     * started.
     */
    private lateinit var yandexAuthHandler: YandexAuthHandler

    /**
     * Hilt injects these fields when the fragment attaches, so they can be used from onCreate
     * onwards.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var unfreezeAccountUseCase: UnfreezeAccountUiUseCase

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A token from the Yandex sign-in goes to the social authorization; no token means the
        // sign-in was cancelled.
        yandexAuthHandler = YandexAuthHandler(this) { token ->
            token?.let { signInSignUpViewModel.socialAuth(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignInSignUpBinding.bind(view)

        // Sent on every view creation, so a view recreated from the back stack passes the same
        // mode again.
        signInSignUpViewModel.setAuthType(currentAuthType)

        // Runs right after binding because it needs binding.root and binding.toolbar.
        setupSystemInsets(view)

        (requireActivity() as? Main)?.hideBottomNav()

        // Also registers the back-press callback and logs the Show analytics event for the current
        // mode.
        setupAuthScreen()

        applyDynamicTextColors()

        setupToolbar(isOpenInstantly)

        setupObservers()

        // Some debug shortcuts navigate at once and others wait for RESUMED, so the screen may be
        // left straight away in debug setups.
        setupDebugFeatures()

        setupScreenTimeTracking()

        signInSignUpViewModel.setFirstOpenOnCurrentSdk(isFirstOpenOnCurrentSdk)
    }

    /**
     * Cleared before super so no view reference survives the destroyed view. Any helper using
     * binding!! after this point would throw.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees results from the older startActivityForResult path first. Only a
        // result it reports as unhandled (false) reaches Fragment's default handling.
        if (signInSignUpViewModel.handleActivityResult(requestCode, resultCode, data).not()) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    // endregion

    // region Set up
    private fun setupAuthScreen() {
        // Shared views are set up first, then the mode-specific layout. Because this runs from
        // onViewCreated, returning to this screen from the back stack logs Show again.
        setupAuthViews()

        when (currentAuthType) {
            AuthType.SignUp -> {
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.Show)
                setupSignUpLayout()
            }
            AuthType.SignIn -> {
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.Show)
                setupSignInLayout()
            }
        }
    }

    private fun setupAuthViews() {
        // A local copy avoids repeating !! for each view below.
        val binding = binding!!

        addBackPressedCallback({ onBackPressed() })

        binding.authGoogleCardView.apply {
            // In debug builds the Google card is hidden, though its listener is still set.
            visibility = if (buildConfiguration.isDebug) View.GONE else View.VISIBLE
            setOnClickListener(::onGoogleClick)
        }
        binding.authAppleCardView.setOnClickListener(::onAppleClick)

        // The agreement text differs by mode; other agreement parts keep their layout values.
        val textId = if (currentAuthType == AuthType.SignIn)
            AuthR.string.f
        else
            AuthR.string.g
        binding.agreementTextViewPartOne.text = getString(textId)
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on STOP,
            // restarts on START, and ends with the view lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    signInSignUpViewModel.events.collect { event ->
                        when (event) {
                            // Each event maps to one UI action: a dialog, a toast placed for a
                            // screen without a bottom menu, or leaving the auth graph.
                            SignInSignUpViewModel.Event.ShowCheckMailDialog -> showCheckMailDialog()
                            is SignInSignUpViewModel.Event.ShowAccountFrozenDialog -> showUnfreezeDialog(event.date)
                            is SignInSignUpViewModel.Event.ShowToast -> showToast(event.message, ToastBottomMargin.WithoutBottomMenu)
                            // A signed-in account leaves the whole auth flow.
                            SignInSignUpViewModel.Event.CloseAuth -> findNavController().popBackStack(R.id.auth_graph, true)
                        }
                    }
                }
            }
        }
    }

    private fun setupScreenTimeTracking() {
        setupScreenTimeSpentDelegate(signInSignUpViewModel, ScreenKey.Auth)
    }

    private fun setupSystemInsets(rootView: View) {
        val binding = binding!!

        // The inset callback sets the bottom margin of rootView through applyNavigationBarInset,
        // which is defined below.
        WCompatUtil
            .Builder(rootView, binding.root, binding.toolbar)
            .also { it.doOnApplyWindowInsets { root, inset -> inset.applyNavigationBarInset(rootView, root) } }
            .apply()
    }
    // endregion

    // region Action
    private fun onBackPressed() {
        // The system back press logs CloseTap in sign-up mode and BackTap in sign-in mode, then
        // pops this screen.
        when (currentAuthType) {
            AuthType.SignUp -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.CloseTap)
            AuthType.SignIn -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.BackTap)
        }
        navigateBack()
    }

    private fun navigateBack() {
        // Pops only this destination, not the whole auth graph.
        findNavController().popBackStack()
    }

    private fun onAppleClick(view: View) {
        when (currentAuthType) {
            AuthType.SignUp -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.AppleTap)
            AuthType.SignIn -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.AppleTap)
        }
        // The view model starts Apple sign-in using the activity. Its outcome returns through the
        // events flow.
        signInSignUpViewModel.signInWithApple(requireActivity())
    }

    private fun onGoogleClick(view: View) {
        when (currentAuthType) {
            AuthType.SignUp -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.GoogleTap)
            AuthType.SignIn -> analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.GoogleTap)
        }
        // Google sign-in gets the context, this fragment and the activity. Results may come back
        // through onActivityResult above.
        signInSignUpViewModel.signInWithGoogle(requireContext(), this, requireActivity())
    }

    private fun onMailSignInClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.MailTap)
        findNavController().safeNavigate(SignInSignUpFragmentDirections.toMail())
    }

    /**
     * Starts Yandex sign-in through the launcher registered in onCreate.
     */
    private fun onSocialLoginClick(view: View) = yandexAuthHandler.launcher.launch(YandexAuthLoginOptions())

    private fun onSignUpMailClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.MailTap)
        findNavController().safeNavigate(SignInSignUpFragmentDirections.toSignUpMail())
    }

    private fun onSwitchToSignInClick(view: View) {
        // With isNeedSlideBackByAction set, this pops back to the screen below. Otherwise it
        // pushes this fragment again in SignIn mode, with true as the action's second argument,
        // and logs LoginTap.
        if (needSlideBack()) {
            findNavController().popBackStack()
        } else {
            val action = SignInSignUpFragmentDirections.actionSignInSignUpFragmentSignUpSelfSignIn(AuthType.SignIn, true)
            findNavController().safeNavigate(action)
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.LoginTap)
        }
    }

    /**
     * Mirrors onSwitchToSignInClick for sign-up mode, but logs no analytics event.
     */
    private fun onSwitchToSignUpClick(view: View) {
        if (needSlideBack()) {
            findNavController().popBackStack()
        } else {
            val action = SignInSignUpFragmentDirections.actionSignInSignUpFragmentSignUpSelfSignIn(AuthType.SignUp, true)
            findNavController().safeNavigate(action)
        }
    }

    private fun needSlideBack(): Boolean = isNeedSlideBackByAction

    private fun onSignInRulesClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.RulesTap)
        signInSignUpViewModel.openRules(requireActivity())
    }

    private fun onSignUpRulesClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.RulesTap)
        signInSignUpViewModel.openRules(requireActivity())
    }
    // endregion

    // region Utils
    private fun createBackIconData() = ToolbarIconItem.Data(
        ThemeR.drawable.O0,
        Color.Resource(ThemeR.color.q0),
        position = ToolbarItem.Position.LEFT
    ) {
        // This icon is shown when isOpenInstantly is false. It logs SignIn.BackTap in both modes.
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignIn.BackTap)
        navigateBack()
    }

    private fun createCloseIconData() = ToolbarIconItem.Data(
        AuthR.drawable.b,
        Color.Resource(ThemeR.color.q0),
        position = ToolbarItem.Position.LEFT
    ) {
        // This icon is shown when isOpenInstantly is true. It logs SignUp.CloseTap in both modes.
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.SignUp.CloseTap)
        navigateBack()
    }

    /**
     * Passed as a callback to the unfreeze use case, which decides when to open the simple auth
     * dialog.
     */
    private fun navigateToAuthStart() {
        val action = SignInSignUpFragmentDirections.ActionSignInSignUpFragmentToAuthSimpleDialog()
        findNavController().safeNavigate(action)
    }

    private fun showCheckMailDialog() {
        // The data factory is set before navigating, so the shared view model already holds it
        // when the dialog destination is created.
        authSimpleDialogViewModel.setDataFactory(CheckMailDialogDataFactory(requireContext()))
        findNavController().apply {
            val action = SignInSignUpFragmentDirections.ActionSignInSignUpFragmentToAuthSimpleDialog()
            // With inclusive false, everything above R.id.E9 is popped and E9 stays. The dialog is
            // then pushed directly on top of E9.
            popBackStack(R.id.E9, false)
            navigate(action)
        }
    }

    private fun showRestorePasswordDialog() {
        restorePasswordViewModel.reset()
        authRequestDialogViewModel.setDataFactory(RestorePasswordDialogDataFactory(requireContext()))
        findNavController().apply {
            val action = SignInSignUpFragmentDirections.ActionSignInSignUpFragmentToAuthEditTextRequestDialog()
            popBackStack(R.id.E9, false)
            navigate(action)
        }
    }

    /**
     * The frozen-until date, the shared dialog view model, a context and the
     * navigate-back-to-start callback all go to the use case, which builds the frozen-account
     * dialog.
     */
    private fun showUnfreezeDialog(frozenUntilDate: Date) {
        unfreezeAccountUseCase.showAccountFrozenDialog(
            frozenUntilDate,
            authSimpleDialogViewModel,
            requireContext(),
            ::navigateToAuthStart
        )
    }

    private fun setupToolbar(isShowCloseButton: Boolean) {
        // isShowCloseButton comes from isOpenInstantly. true gives the close icon
        // (SignUp.CloseTap) and false gives the back icon (SignIn.BackTap).
        val leftIcon = if (isShowCloseButton) ToolbarIconItem(closeIconData) else ToolbarIconItem(backIconData)

        binding!!
            .toolbar
            .setItems(leftIcon)
    }

    private fun setupSignInLayout() {
        binding!!.apply {
            titleTextView.text = getString(AuthR.string.C)
            actionTextViewPart1.text = getString(AuthR.string.v)

            actionTextViewPart2.text = getString(AuthR.string.w)
            // Only sign-in mode makes the social login text visible and wires it. Sign-up mode
            // leaves its visibility as set in the layout.
            socialLoginTextView.visibility = View.VISIBLE

            // The same views get different listeners per mode: here the switch text leads to
            // sign-up and the mail card to mail sign-in.
            actionTextViewPart2.setOnClickListener(::onSwitchToSignUpClick)
            socialLoginTextView.setOnClickListener(::onSocialLoginClick)
            agreementTextViewPartThree.setOnClickListener(::onSignInRulesClick)
            authMailCardView.setOnClickListener(::onMailSignInClick)
        }
    }

    private fun setupSignUpLayout() {
        binding!!.apply {
            titleTextView.text = getString(AuthR.string.D)
            actionTextViewPart1.text = getString(AuthR.string.h)

            actionTextViewPart2.text = getString(AuthR.string.i)

            // In sign-up mode the switch text leads to sign-in and the mail card to mail sign-up.
            actionTextViewPart2.setOnClickListener(::onSwitchToSignInClick)
            agreementTextViewPartThree.setOnClickListener(::onSignUpRulesClick)
            authMailCardView.setOnClickListener(::onSignUpMailClick)
        }
    }

    // Sets the bottom margin of the fragment's root view from the navigation bar height, capped at 48dp
    private fun WindowInsetsCompat.applyNavigationBarInset(targetView: View, root: View): WindowInsetsCompat {
        val context = root.context
        val resources = context.resources

        with((targetView.layoutParams as ViewGroup.MarginLayoutParams)) {
            // Looks up the platform dimen by name. A missing id returns 0, which makes the margin
            // 0.
            val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight = if (navBarId > 0) resources.getDimensionPixelSize(navBarId) else 0

            // 48.dp(context) is compared against the pixel size from getDimensionPixelSize. For
            // example, if it yields 144 and the bar is 168 px, the margin is 144; a 63 px bar
            // gives 63.
            bottomMargin = navBarHeight.coerceAtMost(48.dp(context))
            // Assigning layoutParams back makes the view apply the changed margin.
            targetView.layoutParams = this
        }

        // Returns the insets unchanged rather than consuming them.
        return this
    }

    /**
     * The three tappable texts get the dynamic active text color.
     */
    private fun applyDynamicTextColors() {
        binding!!.agreementTextViewPartThree
            .applyDynamicTextActiveColorToTextColor(dynamicColors)

        binding!!.actionTextViewPart2
            .applyDynamicTextActiveColorToTextColor(dynamicColors)

        binding!!.socialLoginTextView
            .applyDynamicTextActiveColorToTextColor(dynamicColors)
    }

    /**
     * Each debug flag is checked on its own, so several can fire in one view creation.
     */
    private fun setupDebugFeatures() = run {
        // Only outside sign-in mode, and only once the fragment is RESUMED, this pushes this
        // fragment again through the self action with its default arguments.
        if (openAuthScreen.isEnabled && currentAuthType != AuthType.SignIn) {
            lifecycleScope.launchWhenResumed {
                findNavController().safeNavigate(
                    SignInSignUpFragmentDirections.actionSignInSignUpFragmentSignUpSelfSignIn()
                )
            }
        }

        // Also waits for RESUMED and applies only outside sign-in mode.
        if (openMailSignIn.isEnabled && currentAuthType != AuthType.SignIn) {
            lifecycleScope.launchWhenResumed {
                findNavController().safeNavigate(
                    SignInSignUpFragmentDirections.toMail()
                )
            }
        }

        if (openWebView.isEnabled) {
            // The flag value must be a String, otherwise this cast throws.
            val url = openWebView.value as String
            openExternalLink(requireContext(), url)
        }

        if (openMailSignUp.isEnabled) {
            // Unlike the two shortcuts above, this navigates immediately during onViewCreated, in
            // either mode.
            findNavController().safeNavigate(
                SignInSignUpFragmentDirections.toSignUpMail()
            )
        }

    }
    // endregion

    companion object
}

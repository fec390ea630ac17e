/*
 * Runs the email-and-password sign-in screen. Input from the two fields goes to
 * EmailSignInViewModel. Toolbar taps and forgot-password taps call into that view model, and its
 * events, submit-button state and field errors are collected while the view is started. Password
 * restore uses the fragment's RestorePasswordViewModel: its state is forwarded into the
 * AuthRequestDialogViewModel shared through the auth graph, and the dialog's events come back to
 * the restore view model. Frozen-account confirmations go through the unfreeze use case. The view
 * binding is valid only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.galnelio.app_debug.DebugFeatures
import com.galnelio.app_debug.DebugFeatures.Auth.loginCredentials
import com.galnelio.app_debug.DebugFeatures.Auth.openRestorePassword
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_auth_impl.R.drawable
import ru.galnelio.feature_auth_impl.R.string
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentEmailSignInBinding
import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior
import ru.galnelio.osnova.focus.addFocusSaveSystem
import ru.galnelio.osnova.focus.base.FocusPack
import ru.galnelio.osnova.focus.base.FocusStateOwner
import ru.galnelio.osnova.focus.base.FocusTag
import ru.galnelio.osnova.focus.base.RestoreFocusBehavior
import androidx.core.view.isGone
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.mvvm.auth.InputsHelper
import ru.galnelio.osnova.mvvm.auth.SubmitButtonState
import ru.galnelio.osnova.mvvm.auth.applySubmitState
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.CheckMailDialogDataFactory
import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.RestorePasswordDialogDataFactory
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel
import ru.galnelio.osnova.mvvm.auth.toAuthRequestState
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountUiUseCase
import ru.galnelio.osnova.theme.R.color
import ru.galnelio.osnova.theme.R.dimen
import ru.galnelio.osnova.theme.R.drawable as ThemeDrawable
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

/**
 * Implements FocusStateOwner so the focus-saving system can find the email and password fields by
 * tag and restore focus to them.
 */
@AndroidEntryPoint(Fragment::class)
class EmailSignInFragment : Hilt_EmailSignInFragment(R.layout.fragment_email_sign_in),
    FocusStateOwner<EditText, EmailSignInFragment.EditTextFocusTag> {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view tree. The non-null binding getter throws outside that window.
     */
    private var _binding: FragmentEmailSignInBinding? = null

    @Inject
    lateinit var unfreezeAccountUseCase: UnfreezeAccountUiUseCase

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Starts disabled. handleSubmitState later finds this item by its id and applies the view
     * model's submit state to it, and setupToolbar replaces its icon color before the item is
     * added.
     */
    private val submitItem = ToolbarIconItem.Data(
        res = drawable.ic_submit,
        buttonIconColor = Color.Resource(color.toolbar_icon),
        position = ToolbarItem.Position.RIGHT,
        isEnabledDefault = false,
        listener = { onLoginClick(it) }
    )

    private val backItem = ToolbarIconItem.Data(
        res = ThemeDrawable.ic_back,
        buttonIconColor = Color.Resource(color.toolbar_icon),
        position = ToolbarItem.Position.LEFT,
        listener = { onBackClick(it) }
    )

    private val titleItem = ToolbarTextItem.Data(
        textRes = string.email_sign_in_title,
        position = ToolbarItem.Position.MIDDLE
    )

    // ViewModels
    private val emailSignInViewModel by viewModels<EmailSignInViewModel>()

    /**
     * Scoped to this fragment. The two dialog view models below are scoped to the auth_graph
     * navigation graph, so the dialog destinations share the same instances.
     */
    private val restorePasswordViewModel by viewModels<RestorePasswordViewModel>()

    // Binding
    private val binding: FragmentEmailSignInBinding
        get() = _binding!!

    // Shared ViewModels
    private val authSimpleDialogViewModel: AuthSimpleDialogViewModel by navGraphViewModels(R.id.auth_graph)

    private val authRequestDialogViewModel: AuthRequestDialogViewModel by navGraphViewModels(R.id.auth_graph)

    /**
     * The toolbar back button pops without logging, while system back goes through
     * onBackNavigation, which logs BackTap first.
     */
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignIn.Show)

        // The binding must exist before any of the setup below, because every later step reads it.
        _binding = FragmentEmailSignInBinding.bind(view)

        // Back navigation and insets
        addBackPressedCallback({ onBackNavigation() })
        // Applies insets to the root and toolbar and animates with the keyboard. The safe cast
        // makes hiding the bottom nav a no-op if the host activity is not Main.
        WCompatUtil.Builder(view, binding.root, binding.toolbar)
            .also { it.animateKeyboard() }
            .apply()
        (requireActivity() as? Main)?.hideBottomNav()

        // Init views
        setupViews()

        // Init observers
        setupObservers()

        // DEBUG
        applyDebugFeatures()

        // Analytics
        setupScreenTimeSpent()
    }

    // region create view

    private fun onBackNavigation() {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignIn.BackTap)
        findNavController().popBackStack()
    }

    private fun setupViews() {
        // Init field inputs
        setupTextWatchers()

        // Init toolbar
        setupToolbar()

        // Forgot password
        setupForgotPassword()
    }

    // Forgot password
    private fun setupForgotPassword() = with(binding) {
        forgotPasswordTextView.setOnClickListener { onForgotPasswordClick(it) }
        forgotPasswordTextView.applyDynamicTextActiveColorToTextColor(dynamicColors)
    }

    private fun onForgotPasswordClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignIn.RecoverTap)
        // Only logs and delegates, so the fragment does not navigate here.
        emailSignInViewModel.forgotPasswordClicked()
    }

    // Toolbar
    private fun setupToolbar() {
        // Must run before setItems, so the wrapped item is created with the dynamic icon color
        // instead of the resource color it was declared with.
        submitItem.buttonIconColor = Color.Raw(dynamicColors.getPrototype().getIconActiveColor())

        binding.toolbar.setItems(
            ToolbarIconItem(submitItem),
            ToolbarIconItem(backItem),
            ToolbarTextItem(titleItem)
        )
    }

    // Text watchers
    private fun setupTextWatchers() = with(binding) {
        emailEditText.doAfterTextChanged {
            // A null Editable becomes an empty string, so the view model always gets non-null
            // text.
            emailSignInViewModel.email.value = it?.toString().orEmpty()
        }
        passwordEditText.doAfterTextChanged {
            emailSignInViewModel.password.value = it?.toString().orEmpty()
        }

        // Runs after the watchers are attached. The view model is passed so saved focus survives
        // view recreation.
        addFocusSaveSystem(this@EmailSignInFragment, this@EmailSignInFragment, emailSignInViewModel)
    }

    // Observers
    private fun setupObservers() {
        // Collection is tied to the view lifecycle: it stops when the view drops below STARTED and
        // restarts on return, so no collector touches the binding after onDestroyView. Each flow
        // gets its own child launch, so one suspended collector does not block the others.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Email sign in observers
                launch {
                    emailSignInViewModel.eventFlow.collect {
                        handleEvent(it)
                    }
                }

                launch {
                    emailSignInViewModel.submitButtonState.collect {
                        handleSubmitState(it)
                    }
                }

                launch {
                    emailSignInViewModel.fieldErrors.collect {
                        renderFieldErrors(it)
                    }
                }

                // Restore password observers
                launch {
                    restorePasswordViewModel.state.collect {
                        handleRestorePasswordState(it)
                    }
                }

                launch {
                    restorePasswordViewModel.successEvents.collect {
                        handleRefreshRequest()
                    }
                }

                // Shared view models observers
                launch {
                    authRequestDialogViewModel.events.collect {
                        handleAuthRequestEvent(it)
                    }
                }

                launch {
                    authSimpleDialogViewModel.events.collect {
                        handleAuthSimpleEvent(it)
                    }
                }
            }
        }
    }

    // Email sign in observers
    private fun handleEvent(event: EmailSignInViewModel.Event) {
        when(event) {
            // Pops the whole auth graph inclusively, leaving the authentication flow.
            EmailSignInViewModel.Event.CloseAuth -> findNavController().popBackStack(R.id.auth_graph, true)
            is EmailSignInViewModel.Event.ShowAccountFrozenDialog -> onAccountFrozen(event.date)
            EmailSignInViewModel.Event.ShowCheckMailDialog -> showCheckMail()
            EmailSignInViewModel.Event.ShowRestorePasswordDialog -> showRestorePassword()
            is EmailSignInViewModel.Event.ShowToast -> this.showToast(
                message = event.message,
                bottomMargin = ToastBottomMargin.WithoutBottomMenu
            )
        }
    }

    private fun handleSubmitState(state: SubmitButtonState) {
        // If the toolbar has no item with the submit id, the state is ignored.
        val item = binding.toolbar.findItemById(submitItem.id) as ToolbarIconItem? ?: return
        item.applySubmitState(state)
    }

    private fun renderFieldErrors(state: EmailSignInViewModel.FieldErrorsState) = with(binding) {
        // Each field's error text is bound to its own divider and error label.
        InputsHelper.bindTextAndDivider(state.emailErrorText, emailDivider, emailErrorTextView)
        InputsHelper.bindTextAndDivider(state.passwordErrorText, passwordDivider, passwordErrorTextView)
    }

    // Restore password observers
    private fun handleRestorePasswordState(state: RestorePasswordViewModel.State) {
        // Only states that map to a non-null request state reach the dialog. Others leave the
        // dialog state unchanged.
        state.toAuthRequestState()?.let {
            authRequestDialogViewModel.setState(it)
        }
    }
    private fun handleRefreshRequest() {
        // The success payload is ignored. Success just tells the sign-in view model to react.
        emailSignInViewModel.onRestorePasswordRequestSuccess()
    }

    // Shared view models events
    private fun handleAuthRequestEvent(event: AuthRequestDialogViewModel.Event) {
        // Dialog text edits update the restore email, confirm starts the restore, and a cancel
        // through the button pops the dialog. Every other event, including other cancel kinds, is
        // ignored.
        when(event) {
            is AuthRequestDialogViewModel.Event.OnTextChanged ->
                restorePasswordViewModel.onEmailChanged(event.text)
            AuthRequestDialogViewModel.Event.OnConfirmClick ->
                restorePasswordViewModel.startRestorePassword()
            AuthRequestDialogViewModel.Event.OnCancel.WithButton -> findNavController().popBackStack()
            else -> Unit
        }
    }

    private fun handleAuthSimpleEvent(event: AuthSimpleDialogViewModel.Event) {
        // The unfreeze request is passed as a callback for the use case to run when the dialog
        // event is a confirmation.
        unfreezeAccountUseCase.runOnConfirm(event, authSimpleDialogViewModel) {
            emailSignInViewModel.unfreezeAccountClicked()
        }
    }

    // region events / navigation

    private fun onAccountFrozen(frozenUntilDate: Date) {
        // Navigation is passed as a callback, so the use case sets up the shared dialog view model
        // before the dialog destination opens.
        unfreezeAccountUseCase.showAccountFrozenDialog(
            frozenUntilDate,
            authSimpleDialogViewModel,
            requireContext()
        ) { navigateToAuthSimpleDialog() }
    }

    private fun navigateToAuthSimpleDialog() {
        // The simple dialog reads its content from the shared authSimpleDialogViewModel.
        val destination = EmailSignInFragmentDirections.ActionEmailSignInFragmentToAuthSimpleDialog()
        findNavController().navigate(destination)
    }

    private fun showCheckMail() {
        // The data factory is set before navigating, so the dialog shows check-mail content.
        authSimpleDialogViewModel.setDataFactory(CheckMailDialogDataFactory(requireContext()))
        val destination = EmailSignInFragmentDirections.ActionEmailSignInFragmentToAuthSimpleDialog()
        findNavController().apply {
            // Pops back to this fragment without removing it, which closes any dialog above it,
            // such as the restore dialog, before opening the check-mail dialog.
            popBackStack(R.id.emailSignInFragment, false)
            navigate(destination)
        }
    }

    private fun showRestorePassword() {
        // Clears earlier restore state first, so a reopened dialog does not show a previous email
        // or result.
        restorePasswordViewModel.reset()
        // The request dialog reads its content from this factory, so it must be set before
        // navigating.
        authRequestDialogViewModel.setDataFactory(RestorePasswordDialogDataFactory(requireContext()))
        val destination = EmailSignInFragmentDirections.ActionEmailSignInFragmentToAuthEditTextRequestDialog()
        findNavController().navigate(destination)
    }

    // endregion

    private fun onLoginClick(view: View) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignIn.LoginTap)
        emailSignInViewModel.signInClicked()
    }

    // endregion

    // region debug

    private fun applyDebugFeatures() = runCatching {
        run {
            if (openRestorePassword.isEnabled) {
                showRestorePassword()
            }
            if (loginCredentials.isEnabled) {
                // Expects the email at index 0 and the password at index 1. Setting the text fires
                // the watchers, so the view model receives both values as if typed.
                binding.emailEditText.setText((loginCredentials.value as List<*>)[0] as String)
                binding.passwordEditText.setText((loginCredentials.value as List<*>)[1] as String)
            }
        }
    }

    // endregion

    // region analytics

    private fun setupScreenTimeSpent() {
        // Uses the sign-in view model and the Auth screen key to track time spent on this screen.
        setupScreenTimeSpentDelegate(emailSignInViewModel, ScreenKey.Auth)
    }

    // endregion

    // region Keyboard manager

    override val focusTags: List<FocusPack<EditText, EditTextFocusTag>> get() = with(binding) {
        // Reads the binding, so this is valid only while the view exists. A new list is built on
        // each access.
        listOf(
            FocusPack(emailEditText, EditTextFocusTag.EMAIL),
            FocusPack(passwordEditText, EditTextFocusTag.PASSWORD)
        )
    }

    /**
     * Tags that identify each edit text when focus is saved and restored.
     */
    enum class EditTextFocusTag : FocusTag {
        EMAIL,
        PASSWORD
    }

    /**
     * A new behavior bound to this fragment is created on each access.
     */
    override val restoreFocusBehavior: DefaultRestoreFocusBehavior<EditText, EditTextFocusTag>
        get() = DefaultRestoreFocusBehavior(this)

    // endregion
}

/*
 * Runs the sign-up-by-email screen with name, email and password inputs. Edits are pushed into the
 * view model's three input flows. The view model answers through three flows, collected while the
 * view is at least started: one-off events, the sign-up button state and per-field error texts.
 * The toolbar's sign-up icon starts disabled and asks the view model to try sign-up; success comes
 * back as an event that opens the email-sent screen. The binding exists only between onViewCreated
 * and onDestroyView, and every setup helper depends on it.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.galnelio.app_debug.DebugFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.activity.ktx.hideKeyboard
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_auth_impl.R as AuthR
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentEmailSignUpBinding
import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior
import ru.galnelio.osnova.focus.base.FocusPack
import ru.galnelio.osnova.focus.base.FocusStateOwner
import ru.galnelio.osnova.focus.base.FocusTag
import ru.galnelio.osnova.focus.base.RestoreFocusBehavior
import ru.galnelio.osnova.focus.addFocusSaveSystem
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.mvvm.auth.InputsHelper
import ru.galnelio.osnova.mvvm.auth.applySubmitState
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

@AndroidEntryPoint(Fragment::class)
class EmailSignUpFragment : Hilt_EmailSignUpFragment(R.layout.fragment_email_sign_up),
    FocusStateOwner<EditText, EmailSignUpFragment.EditTextFocusTag> {

    private var _binding: FragmentEmailSignUpBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: EmailSignUpViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Starts disabled; later states from submitButtonState are applied to it by looking it up
     * through its id. The click lambda reads analyticsManager only when tapped, after injection
     * has filled it.
     */
    private val signUpItem = ToolbarIconItem.Data(
        AuthR.drawable.ic_sign_up,
        Color.Resource(ThemeR.color.toolbar_icon),
        position = ToolbarItem.Position.RIGHT,
        isEnabledDefault = false
    ) {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignUp.SignupTap)
        viewModel.trySignUp()
    }
    private val backItem = ToolbarIconItem.Data(
        ThemeR.drawable.ic_back,
        Color.Resource(ThemeR.color.toolbar_icon),
        position = ToolbarItem.Position.LEFT
    ) {
        findNavController().navigateUp()
    }
    private val titleItem = ToolbarTextItem.Data(AuthR.string.email_sign_up_title, ToolbarItem.Position.MIDDLE)

    private fun setupToolbar() = with(binding) {
        // Replaces the resource color given at construction with the current dynamic icon color,
        // each time the view is created.
        signUpItem.buttonIconColor = Color.Raw(dynamicColors.getPrototype().getIconActiveColor())

        toolbar.setItems(
            ToolbarIconItem(signUpItem),
            ToolbarIconItem(backItem),
            ToolbarTextItem(titleItem)
        )
    }

    private fun applyDebugFeatures() = with(binding) {
        // The mock list is read by index as name, email and password, so it needs at least three
        // entries.
        if (DebugFeatures.Auth.accountFields.isEnabled) {
            @Suppress("UNCHECKED_CAST")
            val mockCredentials = DebugFeatures.Auth.accountFields.value as List<String>
            // These calls run after setupInputs, so the text listeners fire and the mock values
            // also reach the view model's flows.
            nameEditText.setText(mockCredentials[0])
            emailEditText.setText(mockCredentials[1])
            passwordEditText.setText(mockCredentials[2])
        }

        // Skips sign-up and goes straight to the email-sent screen with the debug address.
        if (DebugFeatures.Auth.testEmail.isEnabled) {
            val email = DebugFeatures.Auth.testEmail.value as String
            val action = EmailSignUpFragmentDirections.actionToEmailSent(email)
            findNavController().navigate(action)
        }
    }

    private fun setupScreenTimeTracking() = setupScreenTimeSpentDelegate(viewModel, ScreenKey.Auth)

    private fun setupInputs() = binding.run {
        // A null Editable becomes an empty string, so the flows only ever receive non-null text.
        nameEditText.addTextChangedListener(
            afterTextChanged = { viewModel.nicknameFlow.value = it?.toString() ?: "" }
        )

        emailEditText.addTextChangedListener(
            afterTextChanged = { viewModel.emailFlow.value = it?.toString() ?: "" }
        )

        passwordEditText.addTextChangedListener(
            afterTextChanged = { viewModel.passwordFlow.value = it?.toString() ?: "" }
        )

        // Passes this fragment, whose focusTags and restoreFocusBehavior are declared below,
        // together with the view model.
        addFocusSaveSystem(this@EmailSignUpFragment, this@EmailSignUpFragment, viewModel)
    }

    private fun setupObservers() {
        // The launch is in the fragment's scope, but repeatOnLifecycle follows the view's
        // lifecycle. The three child collectors are cancelled below STARTED and started again on
        // return.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.publicEventFlow.collect(::handleEvent)
                }

                launch {
                    // collectLatest drops the handling of an older state once a newer one arrives.
                    // If the item is not found, the state is ignored.
                    viewModel.submitButtonState.collectLatest { loadingState ->
                        binding.toolbar.findItemById(signUpItem.id)?.let {
                            (it as ToolbarIconItem).applySubmitState(loadingState)
                        }
                    }
                }

                launch {
                    viewModel.fieldErrors.collect(::handleFieldErrors)
                }
            }
        }
    }

    private suspend fun handleEvent(event: EmailSignUpViewModel.Event) {
        when (event) {
            is EmailSignUpViewModel.Event.ShowToast -> showToast(
                event.message,
                bottomMargin = ToastBottomMargin.WithoutBottomMenu
            )

            is EmailSignUpViewModel.Event.NavigateToEmailSent -> {
                // Hides the keyboard before leaving, so it does not stay open over the next
                // screen.
                requireActivity().hideKeyboard()
                findNavController().navigate(EmailSignUpFragmentDirections.actionToEmailSent(event.email))
            }
        }
    }

    /**
     * Each field's error text, divider and error label are handed together to InputsHelper.
     */
    private suspend fun handleFieldErrors(state: EmailSignUpViewModel.FieldErrorsState) = binding.run {
        InputsHelper.bindTextAndDivider(state.nameErrorText, nameDivider, nameErrorTextView)
        InputsHelper.bindTextAndDivider(state.emailErrorText, emailDivider, emailErrorTextView)
        InputsHelper.bindTextAndDivider(state.passwordErrorText, passwordDivider, passwordErrorTextView)
    }

    /**
     * Builds a fresh list from the current binding on every read, so it is valid only while the
     * view exists.
     */
    override val focusTags: List<FocusPack<EditText, EditTextFocusTag>> get() = listOf(
        FocusPack(binding.nameEditText, EditTextFocusTag.NAME),
        FocusPack(binding.emailEditText, EditTextFocusTag.EMAIL),
        FocusPack(binding.passwordEditText, EditTextFocusTag.PASSWORD)
    )

    /**
     * Returns a new behavior object on each read.
     */
    override val restoreFocusBehavior: DefaultRestoreFocusBehavior<EditText, EditTextFocusTag>
        get() = DefaultRestoreFocusBehavior(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held while the fragment sits on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including a return from the back stack.
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignUp.Show)

        _binding = FragmentEmailSignUpBinding.bind(view)

        // Unlike the toolbar back item, the system back press also logs BackTap before navigating
        // up.
        addBackPressedCallback({
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignUp.BackTap)
            findNavController().navigateUp()
        })

        // The toolbar follows the keyboard as it opens and closes.
        WCompatUtil.Builder(view, binding.root, binding.toolbar)
            .also { it.animateKeyboard() }
            .apply()

        (requireActivity() as? Main)?.hideBottomNav()

        // The order matters: setupInputs must run before applyDebugFeatures so that mock text
        // reaches the view model.
        setupToolbar()
        setupInputs()
        setupObservers()
        applyDebugFeatures()
        setupScreenTimeTracking()
    }

    /**
     * Identifies each input in focusTags for saving and restoring focus.
     */
    enum class EditTextFocusTag : FocusTag { NAME, EMAIL, PASSWORD }
}

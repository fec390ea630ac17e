/*
 * Runs the screen where a new password is entered twice, for the reset key passed in the fragment
 * arguments. Typed text flows into the view model's password fields. The toolbar's submit icon
 * asks the view model to change the password. Three view model flows drive back: the submit button
 * state, per-field error text, and one-off events that show a toast or leave the flow. The binding
 * exists only between onViewCreated and onDestroyView. Analytics events are logged only while the
 * view model reports the user is not authorized.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.argument.provideDelegate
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
import ru.galnelio.osnova.databinding.FragmentChangePasswordBinding
import ru.galnelio.osnova.focus.addFocusSaveSystem
import ru.galnelio.osnova.focus.base.FocusPack
import ru.galnelio.osnova.focus.base.FocusStateOwner
import ru.galnelio.osnova.focus.base.FocusTag
import ru.galnelio.osnova.focus.base.RestoreFocusBehavior
import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.mvvm.auth.InputsHelper
import ru.galnelio.osnova.mvvm.auth.SubmitButtonState
import ru.galnelio.osnova.mvvm.auth.applySubmitState
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment(R.layout.fragment_change_password),
    FocusStateOwner<EditText, ChangePasswordFragment.EditTextFocusTag> {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private var binding: FragmentChangePasswordBinding? = null
    /**
     * Resolved on first access from the arguments bundle under the key "resetKey". The first
     * access happens in onViewCreated.
     */
    private val resetKey: String by ArgumentLazyProvider()

    /**
     * Starts disabled. Its enabled state is later set from submitButtonState through
     * updateSubmitButton, and setupToolbar replaces its icon colour.
     */
    private val recoverItem = ToolbarIconItem.Data(
        res = AuthR.drawable.ic_submit,
        buttonIconColor = Color.Resource(ThemeR.color.icon_tint),
        position = ToolbarItem.Position.RIGHT,
        isEnabledDefault = false,
        listener = { onRecoverClicked(it) }
    )

    private val titleItem = ToolbarTextItem.Data(
        textRes = AuthR.string.change_password_title,
        position = ToolbarItem.Position.MIDDLE
    )

    private val closeItem = ToolbarIconItem.Data(
        res = AuthR.drawable.ic_close,
        buttonIconColor = Color.Resource(ThemeR.color.icon_tint),
        position = ToolbarItem.Position.LEFT,
        listener = { onCloseClicked(it) }
    )

    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Rebuilt from the current binding on every read, so it may only be read while the view
     * exists. It pairs each edit text with the tag the focus save system stores it under.
     */
    override val focusTags: List<FocusPack<EditText, EditTextFocusTag>> get() {
        return listOf(
            FocusPack(
                view = requireBinding().passwordEditText,
                tag = EditTextFocusTag.PASSWORD
            ),
            FocusPack(
                view = requireBinding().approvePasswordEditText,
                tag = EditTextFocusTag.APPROVE_PASSWORD
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; any later
        // requireBinding call throws until the next onViewCreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (shouldTrackEvents()) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.RestorePassword.Show)
        }

        // Must be assigned before the setup calls below, since each of them goes through
        // requireBinding.
        binding = FragmentChangePasswordBinding.bind(view)
        // Runs on every view creation, so a recreated view hands the same key to the view model
        // again.
        viewModel.setResetKey(resetKey)
        addBackPressedCallback({ onBackClicked() })

        WCompatUtil.Builder(view, requireBinding().root, requireBinding().toolbar)
            .also { it.animateKeyboard() }
            .apply()

        (requireActivity() as? Main)?.hideBottomNav()

        setupToolbar()
        setupTextListeners()
        setupObservers()
        setupScreenTimeTracking()
    }

    /**
     * Each read creates a new behaviour object bound to this fragment.
     */
    override val restoreFocusBehavior: DefaultRestoreFocusBehavior<EditText, EditTextFocusTag>
        get() = DefaultRestoreFocusBehavior(this)

    // Leaves the whole auth flow when it is on the back stack, otherwise just this screen.
    private fun navigateBack(): Boolean = with(findNavController()) {
        // Example: if auth_graph is on the back stack, popping it inclusively removes the whole
        // auth flow in one step. Otherwise navigateUp leaves only this screen.
        if (currentBackStack.value.any { it.destination.id == R.id.auth_graph }) {
            popBackStack(R.id.auth_graph, true)
        } else {
            navigateUp()
        }
    }

    private fun onCloseClicked(view: View) {
        if (shouldTrackEvents()) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.RestorePassword.CloseTap)
        }
        // Calls navigateUp directly rather than navigateBack, so unlike back and CloseAuth it
        // never pops the whole auth graph.
        findNavController().navigateUp()
    }

    private fun onRecoverClicked(view: View) {
        if (shouldTrackEvents()) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.RestorePassword.RecoverTap)
        }
        viewModel.tryChangePassword()
    }

    /**
     * Throws a NullPointerException when called outside the view's lifetime.
     */
    private fun requireBinding() = binding!!

    /**
     * Recomputed on each call from the view model's current authorization flag.
     */
    private fun shouldTrackEvents() = !viewModel.isAuthorized

    private fun onBackClicked() {
        if (shouldTrackEvents()) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.RestorePassword.BackTap)
        }
        navigateBack()
    }

    private fun setupScreenTimeTracking() {
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Settings)
    }

    private fun setupTextListeners() {
        requireBinding().passwordEditText.doAfterTextChanged {
            // A null Editable becomes an empty string, so the view model always receives a
            // non-null value.
            viewModel.password.value = it?.toString().orEmpty()
        }

        requireBinding().approvePasswordEditText.doAfterTextChanged {
            viewModel.approvePassword.value = it?.toString().orEmpty()
        }

        // Registered after both text listeners, with this fragment acting as both the owner and
        // the source of focus tags.
        addFocusSaveSystem(this, this, viewModel)
    }

    private fun setupObservers() {
        // Collection follows the view lifecycle. It stops when the view drops below STARTED and
        // restarts from scratch when it returns. Each flow gets its own child coroutine, so one
        // flow never blocks another.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect { handleEvent(it) } }
                launch { viewModel.submitButtonState.collect { updateSubmitButton(it) } }
                launch { viewModel.fieldErrors.collect { showFieldErrors(it) } }
            }
        }
    }

    /**
     * Events from the view model arrive here one at a time, in the order the flow emits them.
     */
    private fun handleEvent(event: ChangePasswordViewModel.Event) {
        when (event) {
            is ChangePasswordViewModel.Event.CloseAuth -> navigateBack()

            is ChangePasswordViewModel.Event.ShowToast -> showToast(
                message = event.message,
                bottomMargin = ToastBottomMargin.WithoutBottomMenu
            )
        }
    }

    private fun setupToolbar() {
        // Overrides the Resource colour from the field initializer with the current dynamic active
        // icon colour. This happens before the data is wrapped and placed in the toolbar.
        recoverItem.buttonIconColor = Color.Raw(dynamicColors.getPrototype().getIconActiveColor())

        val recoverToolbarItem = ToolbarIconItem(recoverItem)
        val closeToolbarItem = ToolbarIconItem(closeItem)
        val titleToolbarItem = ToolbarTextItem(titleItem)
        requireBinding().toolbar.setItems(recoverToolbarItem, closeToolbarItem, titleToolbarItem)
    }

    /**
     * Finds the live toolbar item by recoverItem's id. If no such item is present, the state is
     * ignored.
     */
    private fun updateSubmitButton(state: SubmitButtonState) {
        (requireBinding().toolbar.findItemById(recoverItem.id) as ToolbarIconItem?)
            ?.let { it.applySubmitState(state) }
    }

    private fun showFieldErrors(state: ChangePasswordViewModel.FieldErrorsState) {
        with(requireBinding()) {
            // Each field is bound on its own, so an error on one input leaves the other's text and
            // divider as the state describes.
            InputsHelper.bindTextAndDivider(state.passwordErrorText, passwordDivider, passwordErrorTextView)
            InputsHelper.bindTextAndDivider(state.approvePasswordErrorText, approvePasswordDivider, approvePasswordErrorTextView)
        }
    }

    /**
     * Keys under which the focus save system records which password input held focus.
     */
    enum class EditTextFocusTag : FocusTag {
        PASSWORD,
        APPROVE_PASSWORD
    }
}

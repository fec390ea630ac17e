/*
 * Lets the user edit the account email. The field is prefilled from the "userEmail" argument, each
 * edit goes to the view model, and the model's state stream drives the toolbar and label. The done
 * button calls the model. While the view is at least STARTED, each collected state enables,
 * disables or spins the button, shows a red error text, or opens a message dialog on success. A
 * result from that dialog under requestKey makes the screen navigate up, and that key's result is
 * cleared when the view is destroyed.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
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
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResult
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.updateTextViewCursorColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.ktx.setMessageDialogResultListener
import ru.galnelio.osnova.databinding.FragmentAccountManagementEmailBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel.State.Error
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel.State.Loading
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel.State.None
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel.State.Ready
import ru.galnelio.osnova.mvvm.preference.accountemail.PreferencesAccountEmailModel.State.Success
import ru.galnelio.osnova.util.NetworkManager

@AndroidEntryPoint(Fragment::class)
class PreferencesAccountEmailFragment : Hilt_PreferencesAccountEmailFragment(R.layout.fragment_account_management_email) {
    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private var _binding: FragmentAccountManagementEmailBinding? = null
    /**
     * Non-null accessor that throws if read before onViewCreated has assigned _binding.
     */
    private val binding get() = _binding!!

    // The argument is stored under the property's own name
    private val userEmail by lazy { requireArguments()["userEmail"] as String? }
    private val viewModel: PreferencesAccountEmailModel by viewModels()

    private val titleItem = ToolbarTextItem.Data(
        textRes = R.string.profile_edit_profile_label_email,
        position = ToolbarItem.Position.MIDDLE
    )

    private val backItem = ToolbarIconItem.Data(
        res = R.drawable.ic_back,
        buttonIconColor = Color.Resource(R.color.toolbar_icon),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() }
    )

    /**
     * Its loading colour is filled in during onViewCreated. Its id is later used to find the
     * rendered toolbar item so that item can be updated.
     */
    private val doneItem = ToolbarIconItem.Data(
        res = R.drawable.ic_check,
        buttonIconColor = Color.Resource(R.color.toolbar_icon),
        position = ToolbarItem.Position.RIGHT,
        listener = { viewModel.onDoneClicked() }
    )

    /**
     * The same key goes into the dialog data, the result listener and clearFragmentResult, so all
     * three must stay equal for the dialog's answer to reach this screen.
     */
    private val requestKey = "EmailSentSuccessDialogRequestKey"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any result stored under requestKey once the view is gone.
        clearFragmentResult(requestKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAccountManagementEmailBinding.bind(view)

        WCompatUtil.Builder(view, binding.root, binding.toolbar).apply()

        // Read each time the view is created, so the spinner uses the accent of whichever colour
        // variant is current at that moment.
        doneItem.loadingIndeterminatorColor = Color.Raw(dynamicColors.getPrototype(dynamicColors.currentVariant).accent)

        binding.toolbar.setItems(
            ToolbarIconItem(backItem),
            ToolbarTextItem(titleItem),
            ToolbarIconItem(doneItem)
        )

        // The text is set before the listener is attached, so the prefilled email is not reported
        // to onEmailFieldChanged. Only the user's later edits reach the model.
        binding.emailInput.setText(userEmail)
        binding.emailInput.addTextChangedListener(
            afterTextChanged = { text ->
                text?.let { viewModel.onEmailFieldChanged(it.toString()) }
            }
        )
        binding.emailInput.requestFocus()
        binding.emailInput.showKeyboard()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission looks up the rendered item by doneItem's id. A null result skips
                // the button update but still handles navigation and errors. None and Ready only
                // toggle whether the button is enabled, and Loading only turns on the spinner.
                viewModel.state.collect { state ->
                    val item = binding.toolbar.findItemById(doneItem.id) as ToolbarIconItem?
                    when (state) {
                        is None -> item?.setActionEnabled(false)
                        is Ready -> item?.setActionEnabled(true)
                        is Loading -> item?.setLoading(true)
                        is Success -> {
                            item?.setLoading(false)
                            // Success stops the spinner, then opens the message dialog. The dialog
                            // carries requestKey so its answer comes back to the listener
                            // registered below.
                            findNavController().safeNavigate(
                                GraphsDirections.messageDialog(
                                    MessageDialog.Data(
                                        requestKey = requestKey,
                                        titleRes = R.string.preferences_account_email_success_sent_title,
                                        messageRes = R.string.preferences_account_email_success_sent_content,
                                        firstPositiveTextRes = R.string.preferences_account_email_success_sent_positive,
                                    )
                                )
                            )
                        }
                        is Error -> {
                            // Error stops the spinner and replaces the label with the model's
                            // message, coloured red.
                            item?.setLoading(false)

                            binding.labelView.setTextColor(
                                requireContext().getColor(R.color.red)
                            )

                            binding.labelView.text = state.message
                        }

                    }
                }
            }
        }

        // Any result the dialog posts under requestKey leaves this screen by navigating up.
        setMessageDialogResultListener(requestKey) { findNavController().navigateUp() }

        // Tints the input's cursor from the dynamic colour resources, matching the toolbar
        // spinner.
        binding.emailInput.updateTextViewCursorColor(dynamicColors)

        // Tracks time spent on this screen under the Settings key, using the view model.
        setupScreenTimeSpentDelegate(viewModel, screen = ScreenKey.Settings)
    }
}

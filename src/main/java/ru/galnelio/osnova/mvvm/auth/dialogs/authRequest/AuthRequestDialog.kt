/*
 * Shows a dialog that asks the user for one line of text. Its title, hint, confirm label and
 * optional link come from a Data object in the view model's saved state. Typing, confirming, the
 * link and back-press or outside-click cancels go to the view model as events. The view model's
 * state flow comes back through renderState to update the views. The typed text is stored in the
 * same saved state handle and put back into the field when the view is recreated.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_utils.view.ViewComposer
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.removeDynamicResourcesListeners
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogAuthEditTextRequestBinding
import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior
import ru.galnelio.osnova.focus.DefaultSaveFocusBehavior
import ru.galnelio.osnova.focus.DefaultSingleViewFocusOwner
import ru.galnelio.osnova.focus.base.FocusTag
import ru.galnelio.osnova.focus.base.SingleFocusTag
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel.Event

@AndroidEntryPoint(DialogFragment::class)
class AuthRequestDialog : Hilt_AuthRequestDialog(), DefaultSingleViewFocusOwner<EditText> {

    /**
     * Only SingleFocusTag is accepted; passing any other FocusTag subtype fails the cast with a
     * ClassCastException.
     */
    override fun setFocusTag(tag: FocusTag) {
        super.setFocusTag(tag as SingleFocusTag)
    }

    /**
     * Reads the tag back from saveFocusBehavior, so setting and getting share the same storage.
     */
    override fun getFocusTag(): FocusTag = saveFocusBehavior.tag

    override val saveFocusBehavior = DefaultSaveFocusBehavior<SingleFocusTag>(SingleFocusTag.Tag.INSTANCE)
    override val restoreFocusBehavior by lazy { DefaultRestoreFocusBehavior(this) }

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private var _binding: DialogAuthEditTextRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding: DialogAuthEditTextRequestBinding
        get() = _binding!!

    private val args by navArgs<AuthRequestDialogArgs>()
    /**
     * The delegate is created inside lazy so args.ownerNavGraphId is read only on first use, after
     * the arguments exist. The view model is scoped to that navigation graph, so other
     * destinations in the graph get the same instance.
     */
    private val viewModel: AuthRequestDialogViewModel by lazy {
        val viewModel: AuthRequestDialogViewModel by navGraphViewModels(args.ownerNavGraphId)
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater and does not attach to container; the dialog
        // window hosts the returned root.
        _binding = DialogAuthEditTextRequestBinding.inflate(layoutInflater)
        // A transparent window background lets only the layout's own shapes and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The text goes into the view model's savedStateHandle instead of outState, and is read
        // back under the same key in onViewCreated.
        binding.editText.text?.toString()?.let { text ->
            viewModel.savedStateHandle["LAST_EDIT_TEXT_VALUE_KEY"] = text
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnCancelListener { viewModel.onEvent(Event.OnCancel.WithBackPressOrClickOutside) }

        val binding = binding
        // The caller must put Data under dataKey before this view is created; otherwise the
        // non-null assertion throws.
        val data = viewModel.savedStateHandle.get<Data>(AuthRequestDialogViewModel.dataKey)!!

        binding.titleText.setText(data.title)

        binding.editText.apply {
            hint = data.editTextHint
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    viewModel.onEvent(Event.OnTextChanged(text))
                }
            })
            // The watcher is added before restoring text, so restored text reaches the view model
            // as OnTextChanged and the state matches the field.
            setText(viewModel.savedStateHandle.get<String>("LAST_EDIT_TEXT_VALUE_KEY") ?: "")
        }

        binding.confirmButtonText.setText(data.confirmButtonText)

        binding.confirmButton.setOnClickListener { viewModel.onEvent(Event.OnConfirmClick) }

        // Without linkText the whole card is hidden. With it, clicking is reported as a cancel
        // through a button, distinct from back press.
        binding.linkCard.apply {
            if (data.linkText == null) {
                visibility = View.GONE
            } else {
                binding.linkText.setText(data.linkText)
                setOnClickListener { viewModel.onEvent(Event.OnCancel.WithButton) }
            }
        }
        binding.linkText.applyTextActiveColor(dynamicColors)

        // Focus listeners must be attached before the restore condition is observed, so a restored
        // focus request has views to act on.
        restoreFocusBehavior.setFocusListeners(this)
        restoreFocusBehavior.observeRestoreCondition(this, this)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while at least STARTED and restarts on each return,
            // re-rendering the current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state -> renderState(state) }
                }
            }
        }
    }

    /**
     * TextIsEmpty and Loading make the button unclickable and grey its text. Default and
     * ErrorWithText re-enable it and its dynamic color. Loading hides content with INVISIBLE
     * rather than GONE, so the layout keeps its size under the progress bar. Closed only
     * dismisses.
     */
    private fun renderState(state: State) {
        with(binding) {
            val defaultButton = confirmButton
            val defaultContent = contentContainer
            val errorText = errorText
            val defaultButtonText = confirmButtonText
            val disabledButtonTextColor = requireContext().getColor(R.color.text_disabled)
            // Progress frame and bar are shown and hidden together
            val progressBar = ViewComposer<View>().apply {
                views.addAll(arrayOf(progressBarFrame, progressBar))
            }

            when (state) {
                State.TextIsEmpty -> {
                    progressBar.withEach { visibility = View.GONE }
                    defaultContent.visibility = View.VISIBLE
                    errorText.visibility = View.GONE
                    defaultButton.isClickable = false
                    // Dynamic color listeners are removed first so a later color update cannot
                    // overwrite the grey disabled color.
                    defaultButtonText.removeDynamicResourcesListeners(dynamicColors)
                    defaultButtonText.setTextColor(disabledButtonTextColor)
                }
                State.Default -> {
                    progressBar.withEach { visibility = View.GONE }
                    defaultContent.visibility = View.VISIBLE
                    errorText.visibility = View.GONE
                    defaultButton.isClickable = true
                    defaultButtonText.applyTextActiveColor(dynamicColors)
                }
                State.Loading -> {
                    progressBar.withEach { visibility = View.VISIBLE }
                    defaultContent.visibility = View.INVISIBLE
                    errorText.visibility = View.GONE
                    defaultButton.isClickable = false
                    defaultButtonText.removeDynamicResourcesListeners(dynamicColors)
                    defaultButtonText.setTextColor(disabledButtonTextColor)
                }
                is State.ErrorWithText -> {
                    progressBar.withEach { visibility = View.GONE }
                    defaultContent.visibility = View.VISIBLE
                    errorText.visibility = View.VISIBLE
                    errorText.setText(state.text)
                    defaultButton.isClickable = true
                    defaultButtonText.applyTextActiveColor(dynamicColors)
                }
                State.Closed -> {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not hold views after they are destroyed;
        // binding throws from here on.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Parcelable so it can be stored in and restored from a SavedStateHandle.
     */
    @Parcelize
    class Data(
        val title: String,
        val editTextHint: String,
        val confirmButtonText: String,
        val linkText: String?,
    ) : Parcelable

    sealed interface State {
        data object TextIsEmpty : State
        data object Default : State
        data object Loading : State
        /**
         * A null text shows an empty error line, because TextView.setText treats null as empty.
         */
        class ErrorWithText(val text: String?) : State
        data object Closed : State
    }
}

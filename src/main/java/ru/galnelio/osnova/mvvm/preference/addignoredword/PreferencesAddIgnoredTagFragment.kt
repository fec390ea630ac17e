/*
 * Runs a screen where the user types one word and submits it to the view model, which decides when
 * the word may be added. Each text change goes to the view model through `setWordInput`. The
 * toolbar check button and the keyboard's Done action both call `addWord`. The view model's
 * `state` enables or disables the check button, shows its loading spinner and shows or hides the
 * clear button. An emission on `successFlow` pops this screen off the back stack. The binding
 * exists only from `onViewCreated` to `onDestroyView`, and every setup step reads it.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarObservers
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.color.ktx.toAlphaColor
import ru.galnelio.core_utils.text.toText
import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.apply
import ru.galnelio.dynamic_colors.ktx.changeCursorColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.FragmentIgnoredTagAddPreferencesBinding
import ru.galnelio.osnova.ktx.initFragment
import ru.galnelio.osnova.ktx.showKeyboard

@AndroidEntryPoint(Fragment::class)
class PreferencesAddIgnoredTagFragment :
    Hilt_PreferencesAddIgnoredTagFragment(R.layout.fragment_ignored_tag_add_preferences) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no view references
     * while only its view is destroyed, for example while it sits on the back stack.
     */
    private var binding: FragmentIgnoredTagAddPreferencesBinding? = null

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Throws a NullPointerException if read before onViewCreated or after onDestroyView. The
     * collectors below stop with the view lifecycle, so they stay inside that window.
     */
    private val requireBinding get() = binding!!

    private val viewModel by viewModels<PreferencesAddIgnoredTagModel>()

    private val backButtonData = ToolbarIconItem.Data(
        res = R.drawable.osnova_theme_ic_back,
        buttonIconColor = Color.Resource(R.color.osnova_theme_skins_TextPrimaryDefault),
        priority = ToolbarItem.Position.LEFT,
        listener = { findNavController().popBackStack() },
    )

    private val titleData = ToolbarAnyTextItem.Data(
        text = R.string.settings_ignored_tag_add_title.toText(),
        priority = ToolbarItem.Position.MIDDLE,
    )

    /**
     * Starts disabled, and only the Ready state enables it. setupObservers looks up the toolbar
     * item by this object's id, so this same instance must be the one passed to setItems.
     */
    private val approveButtonData = ToolbarIconItem.Data(
        res = R.drawable.osnova_theme_ic_nav_check_rounded,
        buttonIconColor = Color.Resource(R.color.osnova_theme_skins_TextPrimaryDefault),
        priority = ToolbarItem.Position.RIGHT,
        isEnabledDefault = false,
        listener = { viewModel.addWord() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before the setup calls below, because all of them go through
        // requireBinding.
        binding = FragmentIgnoredTagAddPreferencesBinding.bind(view)

        setupSystemBars()
        setupWCompat(view)
        setupToolbar()
        setupListeners()
        applyDividerColor()
        applyCursorColor()
        setupSnackbar()
        setupObservers()
    }

    private fun setupSystemBars() {
        systemBarSettings.setup()
    }

    private fun setupToolbar() {
        // The colour is set on the data before setItems builds the toolbar item from it.
        approveButtonData.setIconsColor(
            dynamicColors.get().uiActive.toAlphaColor()
        )
        requireBinding.toolbar.setItems(
            ToolbarIconItem(backButtonData),
            ToolbarAnyTextItem(titleData),
            ToolbarIconItem(approveButtonData),
        )
    }

    private fun setupListeners() {
        requireBinding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Sends the whole current text on every change, not just the changed part. A null
            // sequence is sent as an empty input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setWordInput(s?.toString() ?: "")
            }
        })
        requireBinding.text.requestFocus()
        requireBinding.text.showKeyboard()
        // Returns true for every action, so the editor consumes each one. Only IME_ACTION_DONE
        // also triggers addWord.
        requireBinding.text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.addWord()
            }
            true
        }
        requireBinding.clearButton.setOnClickListener {
            it.vibrate()
            // Clearing the field fires onTextChanged, so the view model receives the new input
            // through the watcher rather than a direct call.
            requireBinding.text.setText("")
        }
    }

    private fun setupWCompat(view: View) {
        WCompatUtil.Builder(
            view,
            requireBinding.root,
            requireBinding.toolbar
        ).build()
    }

    private fun applyDividerColor() {
        requireBinding.textDivider.apply(dynamicColors)
    }

    private fun applyCursorColor() {
        requireBinding.text.changeCursorColor(dynamicColors)
    }

    private fun setupSnackbar() {
        setupSnackbarObservers(viewModel)
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and restarts them when it
            // returns. Toolbar and button updates therefore never run on a stopped or destroyed
            // view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect {
                        // The item is looked up again on each emission and may be null if no
                        // toolbar item has this id, which is why the calls below use safe calls.
                        val item = requireBinding.toolbar.findItem<ToolbarIconItem>(approveButtonData.getId())

                        when (it) {
                            PreferencesAddIgnoredTagModel.State.None -> {
                                item?.setEnabled(false)
                                item?.setLoading(false)
                                requireBinding.clearButton.visibility = View.GONE
                            }
                            // Does not change the enabled flag. For example, after Ready the
                            // button stays enabled and only shows loading.
                            PreferencesAddIgnoredTagModel.State.Loading -> {
                                item?.setLoading(true)
                                requireBinding.clearButton.visibility = View.GONE
                            }
                            PreferencesAddIgnoredTagModel.State.Ready -> {
                                item?.setEnabled(true)
                                item?.setLoading(false)
                                requireBinding.clearButton.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                launch {
                    viewModel.successFlow.collect {
                        // Each emission pops the back stack once, returning to the previous
                        // screen.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}

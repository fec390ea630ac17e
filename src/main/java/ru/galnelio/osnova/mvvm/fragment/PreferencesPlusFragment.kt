/*
 * Builds a settings screen of titled sections and on/off switches for a set of string-keyed
 * feature flags, and shows loading, content or error states around it. The view model supplies
 * settings through a LiveData observed for the view's lifetime, and through a current value read
 * again on every resume; each time, the switches are rebuilt from that list. Toggling a switch
 * sends its key and new checked value back to the view model. A separate state flow, collected
 * only while the view is at least STARTED, drives the state view held in the view binding.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.databinding.FragmentPreferencesBinding
import ru.galnelio.osnova.ktx.mapValueOrDefault
import ru.galnelio.osnova.ktx.showFragmentToastRes
import ru.galnelio.osnova.mvvm.model.PreferencesPlusModel
import ru.galnelio.osnova.sdk.model.PlusSettingsItem
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo

@AndroidEntryPoint
class PreferencesPlusFragment : Hilt_PreferencesPlusFragment() {

    /**
     * Set by Hilt injection; it is read only in renderSettings, where it decides whether the
     * events switch is added.
     */
    @Inject
    lateinit var configuration: OsnovaConfiguration

    /**
     * Non-null only between onViewCreated and onDestroyView, so that the binding does not outlive
     * the fragment's view.
     */
    private var binding: FragmentPreferencesBinding? = null
    /**
     * Throws if called while binding is null, so callers must run only while the view exists.
     */
    private fun requireBinding() = binding!!

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: PreferencesPlusModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(R.string.settings_plus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later requireBinding call fail fast instead of
        // touching a destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the switches from whatever currentSettings holds at resume time; a null value
        // gives switches whose checked value is null.
        renderSettings(viewModel.currentSettings.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPreferencesBinding.bind(view)

        // Both this observer and onResume call renderSettings, so the blocks may be rebuilt more
        // than once with the same data.
        viewModel.settings.observe(viewLifecycleOwner, this::renderSettings)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // renderState runs only while the binding is set.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateFlow.collect(::renderState)
                }
            }
        }
    }

    /**
     * Turns the list into a key to enabled map; for example, [field "feature_hide_banners",
     * enabled true] becomes {"feature_hide_banners" to true}. If two items share a field, the
     * later one wins. A null list leaves map null, so every checked value becomes null.
     */
    private fun renderSettings(settings: List<PlusSettingsItem>?) {
        val map = settings?.associateBy ({ it.field }, { it.enabled })

        val blocks =
            PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), preferencesSource())
                .addHeader(PreferenceViewInfo(
                    title = R.string.settings_plus_disable_in_feed_title,
                    titleColor = R.color.osnova_theme_skins_ButtonPrimaryDefault
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_disable_in_feed_banners_title,
                    checked = map?.mapValueOrDefault("feature_hide_banners", false),
                    onCheckedChange = { checked ->
                        viewModel.toggleSettings("feature_hide_banners", checked)
                        true
                    }
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_disable_in_feed_promo_title,
                    checked = map?.mapValueOrDefault("feature_hide_promo_content", false),
                    onCheckedChange = { checked ->
                        viewModel.toggleSettings("feature_hide_promo_content", checked)
                        true
                    }
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_disable_in_feed_ads_title,
                    checked = map?.mapValueOrDefault("feature_hide_promo_blocks", false),
                    onCheckedChange = { checked ->
                        viewModel.toggleSettings("feature_hide_promo_blocks", checked)
                        auth.reload(null)
                        true
                    }
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_disable_in_feed_job_title,
                    checked = map?.mapValueOrDefault("feature_hide_vacancies_blocks", false),
                    onCheckedChange = { checked ->
                        viewModel.toggleSettings("feature_hide_vacancies_blocks", checked)
                        true
                    }
                ))
                .addSwitch(if (configuration.isOfflineCacheEnabled) {
                    // Added only when configuration.isOfflineCacheEnabled is true; otherwise null
                    // is passed to addSwitch.
                    PreferenceViewInfo(
                        title = R.string.settings_plus_disable_in_feed_events_title,
                        checked = map?.mapValueOrDefault("feature_hide_events_blocks", false),
                        onCheckedChange = { checked ->
                            viewModel.toggleSettings("feature_hide_events_blocks", checked)
                            true
                        }
                    )
                } else null)
                .addHeader(PreferenceViewInfo(
                    title = R.string.settings_plus_incognito_title,
                    titleColor = R.color.osnova_theme_skins_ButtonPrimaryDefault
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_incognito_search_title,
                    checked = map?.mapValueOrDefault("plus_hidden_by_user", false),
                    onCheckedChange = {  checked ->
                        viewModel.toggleSettings("plus_hidden_by_user", checked)
                        true
                    }
                ))
                .addHeader(PreferenceViewInfo(
                    title = R.string.settings_plus_incognito_plus_title,
                    titleColor = R.color.osnova_theme_skins_ButtonPrimaryDefault
                ))
                .addSwitch(PreferenceViewInfo(
                    title = R.string.settings_plus_incognito_plus_for_users_title,
                    checked = map?.mapValueOrDefault("feature_hide_from_sponsors", false),
                    onCheckedChange = {  checked ->
                        viewModel.toggleSettings("feature_hide_from_sponsors", checked)
                        true
                    }
                ))
                .build()

        // The finished blocks are handed to setPreferenceBlocks on every render, so each call
        // rebuilds all switches, not just the changed one.
        setPreferenceBlocks(blocks)
    }

    private fun renderState(state: PreferencesPlusModel.State) =
        when (state) {
            // Every branch reads the binding through requireBinding, which depends on the
            // collector running only while the view is STARTED.
            PreferencesPlusModel.State.LOADING -> requireBinding().stateView.showLoading()
            PreferencesPlusModel.State.NORMAL -> requireBinding().stateView.showContent()
            // The retry action calls loadSettings again, which can emit LOADING and then NORMAL or
            // an error state.
            PreferencesPlusModel.State.ERROR -> requireBinding().stateView.showError(R.string.error_loading_wrong) {
                viewModel.loadSettings()
            }
            // Keeps the existing content visible and reports the failure with a toast instead of
            // replacing the screen with an error view.
            PreferencesPlusModel.State.ERROR_TOAST -> {
                requireBinding().stateView.showContent()
                showFragmentToastRes(R.string.error_loading_data)
            }
            else -> Unit
        }
}

/*
 * Shows the feed settings screen as a list and relays choices made on sub-screens back into its
 * model. Once the view exists, the binding wires up the toolbar and the RecyclerView. While the
 * view is at least STARTED, four coroutines run: one collects the model's items into the adapter,
 * one navigates on the model's pending directions, and two forward auto-play GIF types and feed
 * sorting configurations into feedModel. Those last two come from view models scoped to the
 * nav_app graph.
 */
package ru.galnelio.osnova.mvvm.preference.feed

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentSettingsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel

@AndroidEntryPoint(Fragment::class)
class PreferencesFeedFragment : Hilt_PreferencesFeedFragment(R.layout.fragment_settings) {
    /**
     * Non-null only between onViewCreated and onDestroyView; it is cleared there so the fragment
     * does not keep the destroyed view alive.
     */
    private var binding: FragmentSettingsBinding? = null

    private val feedModel: PreferencesFeedModel by viewModels()

    // Shared with the settings navigation graph
    private val preferencesAutoPlayGifViewModel: PreferencesAutoPlayGifViewModel by lazy {
        // Scoping to the nav_app graph gives this fragment and any destination in that graph the
        // same instance. Values emitted on a sub-screen therefore reach the collectors below after
        // returning here.
        navGraphViewModels<PreferencesAutoPlayGifViewModel>(R.id.nav_app).value
    }
    private val preferencesFeedSortingViewModel: PreferencesFeedByDefaultViewModel by lazy {
        navGraphViewModels<PreferencesFeedByDefaultViewModel>(R.id.nav_app).value
    }

    private val adapter: ListAdapter by lazy { ListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first matters because the lazily created adapter lives as long as the
        // fragment, not the view, and is reattached on the next onViewCreated.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create binding
        binding = FragmentSettingsBinding.bind(view).apply {
            // Window compatibility
            WCompatUtil.Builder(
                view,
                recyclerView,
                toolbar
            ).apply()

            // Toolbar
            toolbar.setItems(ToolbarIconItem(toolbarIcon), ToolbarTextItem(toolbarText))

            // Setup RecyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        // Setup events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched on return,
            // so each flow is collected anew; nothing is collected while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Setup feed data
                launch {
                    feedModel.getPreferenceItems().collect(adapter::submitList)
                }

                // Setup events
                launch {
                    feedModel.getScreenData()
                        .collect {
                            // Only screen data carrying navDirections triggers navigation; other
                            // emissions pass through without effect.
                            it.navDirections?.let {
                                findNavController().safeNavigate(it)
                            }
                        }
                }

                launch {
                    preferencesAutoPlayGifViewModel
                        .typeChanges
                        .collect { type ->
                            feedModel.setAutoPlayGifType(type)
                        }
                }

                launch {
                    preferencesFeedSortingViewModel
                        .events
                        .collect { config ->
                            feedModel.setFeedSortingConfiguration(config)
                        }
                }
            }
        }

        // feedModel serves as the time-spent delegate, reported under the Settings screen key.
        setupScreenTimeSpentDelegate(
            delegate = feedModel,
            screen = ScreenKey.Settings
        )
    }

    // Toolbar
    private val toolbarIcon = ToolbarIconItem.Data(
        res = R.drawable.ic_arrow_back,
        buttonIconColor = Color.Resource(R.color.grey_5),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() }
    )

    /**
     * Both toolbar data objects are property initializers, so they already exist when
     * onViewCreated passes them to setItems, even though they are declared below it. The back
     * icon's listener navigates up.
     */
    private val toolbarText = ToolbarTextItem.Data(
        textRes = R.string.settings_feed,
        position = ToolbarItem.Position.MIDDLE
    )
}

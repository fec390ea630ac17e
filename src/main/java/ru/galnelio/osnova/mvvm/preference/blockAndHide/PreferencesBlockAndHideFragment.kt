/*
 * Shows the blocked and hidden items settings screen. The Hilt-injected fragment binds the shared
 * settings layout, puts a close icon and a title on the toolbar, and fills a RecyclerView from the
 * view model's items flow. Collection runs only while the view is at least STARTED. The binding
 * exists only from onViewCreated to onDestroyView, and screen time is reported under
 * ScreenKey.SettingsBans.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentSettingsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigateUpOrFinish

@AndroidEntryPoint(Fragment::class)
class PreferencesBlockAndHideFragment : Hilt_PreferencesBlockAndHideFragment(R.layout.fragment_settings) {
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding!! calls in onViewCreated
     * depend on the assignment at the top of that method.
     */
    private var binding: FragmentSettingsBinding? = null
    private val viewModel by viewModels<PreferencesBlockAndHideViewModel>()
    /**
     * Lazy and held by the fragment, so one adapter outlives each view; onDestroyView therefore
     * detaches it from the old RecyclerView.
     */
    private val adapter by lazy { ListAdapter() }

    private val titleData = ToolbarAnyTextItem.Data(
        text = Text.Resource(R.string.blocked_hidden),
        position = ToolbarItem.Position.MIDDLE
    )
    /**
     * Tapping the icon navigates up or, when that is not possible, finishes the host.
     */
    private val navigationIconData = ToolbarIconItem.Data(
        res = R.drawable.ic_close_24,
        buttonIconColor = Color.Resource(R.color.osnovaIcon),
        position = ToolbarItem.Position.LEFT,
        listener = { this.navigateUpOrFinish() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach before dropping the binding so the surviving adapter keeps no link to the
        // destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)

        // Scoped to viewLifecycleOwner, so collection is cancelled when the view is destroyed even
        // if the fragment remains.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest list is
            // resubmitted after each restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect(adapter::submitList)
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.SettingsBans)

        systemBarSettings.showBottomNavigation()
        binding!!.toolbar.setItems(ToolbarIconItem(navigationIconData), ToolbarAnyTextItem(titleData))
        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar).apply()

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
    }
}

/*
 * A settings screen that shows a vertical list of preference items under a toolbar with a back
 * button and a title. Once the view exists, it collects three flows from the view model: list
 * items go to the adapter, navigation events go to the nav controller, and messages appear as
 * toasts on the host activity. The view binding lives only between onViewCreated and
 * onDestroyView, so every binding!! access must come after the bind call.
 */
package ru.galnelio.osnova.mvvm.preference.design

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentDesignBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigate
import ru.galnelio.osnova.view.activity.OsnovaActivity
import unnamed.AdapterFactory

@AndroidEntryPoint(Fragment::class)
@Suppress("MemberVisibilityCanBePrivate")
class PreferencesDesignFragment : Hilt_PreferencesDesignFragment(R.layout.fragment_design) {
    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment does not hold a
     * destroyed view hierarchy.
     */
    private var binding: FragmentDesignBinding? = null
    private val viewModelDelegate: PreferencesDesignViewModel by viewModels()

    private val viewModel: PreferencesDesignViewModel
        get() = viewModelDelegate

    /**
     * The lazy belongs to the fragment, not the view, so the same adapter instance is reused when
     * the view is recreated.
     */
    private val adapterLazy: Lazy<ListAdapter> = lazy(AdapterFactory(15))

    private val titleItem = ToolbarTextItem.Data(
        textRes = R.string.title_settings,
        position = ToolbarItem.Position.MIDDLE
    )

    /**
     * The click listener pops the back stack, the same action as a ScreenData.Back event.
     */
    private val backItem = ToolbarIconItem.Data(
        res = R.drawable.ic_back,
        buttonIconColor = Color.Resource(R.color.action_text),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the adapter outlives the view, it is detached first so it no longer refers to
        // the old RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDesignBinding.bind(view)
        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar).apply()
        binding!!.toolbar.setItems(ToolbarIconItem(backItem), ToolbarTextItem(titleItem))
        binding!!.recyclerView.adapter = adapterLazy.value
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        (requireActivity() as? Main)?.getBottomNavBar()?.isVisible = true

        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors are cancelled when the view drops below STARTED and relaunched
            // on restart, so no list updates, navigation or toasts are handled while the screen is
            // stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.preferenceItems.collect {
                        adapterLazy.value.submitList(it)
                    }
                }

                launch {
                    viewModel.navigationEvents.collect {
                        // ById navigates with a destination id plus args, and ByNavDirections with
                        // directions plus nav options.
                        when (it) {
                            is ScreenData.ById -> findNavController().navigate(it.id, it.args)
                            is ScreenData.ByNavDirections -> findNavController().navigate(it.navDirections, it.navOptions)
                            ScreenData.Back -> findNavController().navigateUp()
                        }
                    }
                }

                launch {
                    // If the host is not an OsnovaActivity, or the fragment is no longer attached,
                    // the message is dropped without being shown.
                    viewModel.messageEvents.collect {
                        (activity as? OsnovaActivity)?.displayToast(it)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Settings)

        // Sync the theme state with the stored setting
        with(viewModel.themeState) {
            // This runs on every view creation, so a recreated view starts from the stored value
            // rather than whatever themeState last held.
            update { viewModel.storage.appDarkTheme }
        }
    }
}

/*
 * Shows an about screen: a toolbar with a back icon and a centred title, above a RecyclerView
 * whose rows come from PreferencesAboutViewModel. onViewCreated binds the layout, sets up the
 * toolbar and list, then collects several view-model flows while the view is at least STARTED.
 * Their emissions become list updates, clipboard copies with a toast, navigation, support emails
 * and a short toast. The binding exists only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.preference.about

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.SimpleToolbar
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentAboutAppBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.ktx.sendSupportEmail
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.activity.OsnovaActivity

@AndroidEntryPoint(Fragment::class)
class PreferenceAboutFragment : Hilt_PreferenceAboutFragment(R.layout.fragment_about_app) {
    companion object {}

    /**
     * Scoped to the fragment, so it outlives each view; this is why onDestroyView cancels its
     * mysteryEggJob.
     */
    private val preferencesViewModel by viewModels<PreferencesAboutViewModel>()
    /**
     * Non-null only from onViewCreated to onDestroyView; the `!!` uses below depend on the
     * assignment made at the start of onViewCreated.
     */
    private var binding: FragmentAboutAppBinding? = null

    @Inject lateinit var flavorConfiguration: FlavorConfiguration
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Lives as long as the fragment rather than its view, so onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter: ListAdapter by lazy { ListAdapter() }

    private val titleData = ToolbarTextItem.Data(
        textRes = R.string.action_about_app,
        position = ToolbarItem.Position.MIDDLE
    )

    /**
     * Popping the back stack gives the same result as a system back press.
     */
    private val iconData = ToolbarIconItem.Data(
        res = R.drawable.ic_action_back,
        buttonIconColor = Color.Resource(R.color.toolbar_icon_color),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().popBackStack() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not once per recreated view.
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job belongs to the longer-lived view model, so it is stopped here when the view
        // goes; `?.` skips this when no job exists.
        preferencesViewModel.mysteryEggJob?.cancel()
        // Cleared before the binding is dropped so the RecyclerView no longer holds the
        // fragment-scoped adapter.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAboutAppBinding.bind(view)

        (requireActivity() as? Main)?.getBottomNavBar()?.visibility = View.VISIBLE

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar)
            .apply()

        binding!!.toolbar.setItems(
            ToolbarIconItem(iconData),
            ToolbarTextItem(titleData)
        )

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // repeatOnLifecycle cancels these collectors when the view falls below STARTED and
        // relaunches them when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { preferencesViewModel.itemsFlowView.collect {
                    // Elements that are not ListItem are dropped before being submitted.
                    adapter.submitList(it.filterIsInstance<ListItem>())
                } }

                launch { preferencesViewModel.appInfoFlowView.collect {
                    // The emitted text is copied, and the confirmation toast appears only when the
                    // host is an OsnovaActivity.
                    ShareHelper.copyText(requireContext(), it, R.string.osnova_info_copied) { messageRes ->
                        (activity as? OsnovaActivity)?.showToastWithBottomMenu(messageRes)
                    }
                } }

                launch { preferencesViewModel.navigationFlowView.collect {
                    // Emissions without a navId are ignored.
                    it.navId?.let { navId ->
                        findNavController().navigate(navId)
                    }
                } }

                launch { preferencesViewModel.supportFlowView.collect {
                    // Skipped when the fragment has no context.
                    context?.let { sendSupportEmail(it, flavorConfiguration) }
                } }
            }
        }

        // A separate collector: each emission shows the same toast, and the emitted value is
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                preferencesViewModel.eggFlowView.collect {
                    showToast("\uD83E\uDD73")
                }
            }
        }

        // Screen time is tracked under ScreenKey.Settings, with the view model as the delegate.
        setupScreenTimeSpentDelegate(
            delegate = preferencesViewModel,
            screen = ScreenKey.Settings
        )

        preferencesViewModel.provideConfiguration()
    }
}

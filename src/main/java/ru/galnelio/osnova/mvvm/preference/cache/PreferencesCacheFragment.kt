/*
 * Runs the cache settings screen: it inflates a view binding, puts a close icon and a title in the
 * toolbar, and shows the view model's preference items in a RecyclerView. Items are collected only
 * while the view is at least STARTED and passed to the list adapter. Results from two dialogs come
 * back through the parent fragment manager and go to the view model. Their pending results are
 * cleared when the view is destroyed.
 */
package ru.galnelio.osnova.mvvm.preference.cache

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResult
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentPreferencesCacheBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import unnamed.AdapterFactory

@AndroidEntryPoint(Fragment::class)
class PreferencesCacheFragment : Hilt_PreferencesCacheFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    private val viewModel by viewModels<PreferencesCacheViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, and read with !!, so touch it only
     * inside that window.
     */
    var binding: FragmentPreferencesCacheBinding? = null

    /**
     * Held by the fragment rather than the view, so the same adapter instance is reused when the
     * view is recreated after a back-stack return.
     */
    private val listAdapterLazy = lazy(AdapterFactory(14))

    private val titleData = ToolbarAnyTextItem.Data(
        text = Text.Resource(R.string.settings_cache),
        position = ToolbarItem.Position.MIDDLE
    )

    private val navigationData = ToolbarIconItem.Data(
        res = R.drawable.ic_close_24,
        buttonIconColor = Color.Resource(R.color.text_regular),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreferencesCacheBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Results set while no listener is active are stored; clearing them stops a stale dialog
        // result from reaching the listeners of the next view.
        clearFragmentResult("CacheDialogRequestKey")
        clearFragmentResult("WarningDialogRequestKey")
        // Nulled before super so the binding does not outlive the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so items are submitted only
            // while the list can be seen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.preferenceItems.collect((listAdapterLazy.value as ListAdapter)::submitList)
                }
            }
        }

        setupSnackbarDelegate(
            viewModel,
            view = binding!!.root,
            anchor = binding!!.root.findViewById(R.id.nav_views)
        )

        setupScreenTimeSpentDelegate(
            screen = ScreenKey.Settings,
            delegate = viewModel
        )

        parentFragmentManager.setFragmentResultListener("CacheDialogRequestKey", viewLifecycleOwner) { _, result ->
            (result.getSerializable("CacheDialogBundleKey") as? AutoClearCachePeriod)?.let(viewModel::onAutoClearCacheDialogResult)
        }

        parentFragmentManager.setFragmentResultListener("WarningDialogRequestKey", viewLifecycleOwner) { _, result ->
            (result.getParcelable<WarningDialog.Button>("WarningDialogBundleKey"))?.let(viewModel::onRemoveCacheWarningDialogResult)
        }

        systemBarSettings.showBottomNavigation()

        binding!!.toolbar.setItems(
            ToolbarIconItem(navigationData),
            ToolbarAnyTextItem(titleData)
        )

        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar).apply()

        // Set on every new view, since the adapter outlives each RecyclerView.
        binding!!.recyclerView.adapter = listAdapterLazy.value as ListAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Called on each view creation, so the size is recomputed whenever the screen is shown
        // again.
        viewModel.refreshCacheSize()
    }
}

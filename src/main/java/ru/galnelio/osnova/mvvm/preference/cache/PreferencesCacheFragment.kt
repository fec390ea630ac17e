package ru.galnelio.osnova.mvvm.preference.cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import ru.galnelio.core_utils.fragment.ktx.setFragmentResultHandler
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentPreferencesCacheBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import unnamed.AdapterFactory
import unnamed.CacheDialogResultHandler
import unnamed.CaseDispatchFunction

@AndroidEntryPoint
class PreferencesCacheFragment : Hilt_PreferencesCacheFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    private val viewModel by viewModels<PreferencesCacheViewModel>()

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentPreferencesCacheBinding? = null

    /**
     * This is a fragment field, so one adapter is created lazily and reused across view
     * recreations.
     */
    private val listAdapterLazy = lazy(AdapterFactory(14))

    private val titleData = ToolbarAnyTextItem.Data(
        text = Text.Resource(R.string.settings_cache),
        position = ToolbarItem.Position.MIDDLE
    )

    private val navigationData = ToolbarIconItem.Data(
        icon = R.drawable.ic_close_24,
        color = Color.Resource(R.color.text_regular),
        position = ToolbarItem.Position.LEFT,
        callback = CaseDispatchFunction(22, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the back handler is added once per fragment, not once per
        // view.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreferencesCacheBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Results are cleared here because their handlers are registered again in every
        // onViewCreated. The keys must match those used there.
        clearFragmentResult("CacheDialogRequestKey")
        clearFragmentResult("WarningDialogRequestKey")
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It restarts on each start
            // and ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect((listAdapterLazy.value as ListAdapter)::setItems)
                }
            }
        }

        setupSnackbarDelegate(
            viewModel,
            rootView = binding!!.root,
            containerView = binding!!.root.findViewById(R.id.nav_views)
        )

        setupScreenTimeSpentDelegate(
            screenKey = ScreenKey.Settings,
            analyticsDelegate = viewModel
        )

        setFragmentResultHandler("CacheDialogRequestKey", CacheDialogResultHandler(this, 0))

        setFragmentResultHandler("WarningDialogRequestKey", CacheDialogResultHandler(this, 1))

        systemBarSettings.showBottomNavigation()

        binding!!.toolbar.setItems(
            ToolbarIconItem(navigationData),
            ToolbarAnyTextItem(titleData)
        )

        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar).build()

        // This must be the same adapter instance that the items collector above feeds.
        binding!!.recyclerView.adapter = listAdapterLazy.value as ListAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Runs on every view creation, so the size is recomputed after returning to this screen.
        viewModel.updateCacheSize()
    }
}

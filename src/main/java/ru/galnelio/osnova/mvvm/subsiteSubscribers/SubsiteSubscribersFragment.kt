/*
 * Shows a subsite's subscribers as a pull-to-refresh list that loads more on demand, driven by
 * SubsiteSubscribersViewModel. The view is inflated in onCreateView, wired in onViewCreated and
 * its binding released in onDestroyView, so binding is non-null only between those calls.
 * onViewCreated connects the toolbar, refresh layout and recycler to view-model callbacks. Then,
 * while the view is at least STARTED, it collects three flows: the subscriber list into the
 * adapter, the loading flag into footer and refresh state, and navigation events into navigateTo.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers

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

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.recycleview.ktx.autoScrollTopOnFirstLoadIfNeeded
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentSubsiteSubscribersBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigateToDestination
import ru.galnelio.osnova.ktx.navigate
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2

@AndroidEntryPoint(Fragment::class)
class SubsiteSubscribersFragment : Hilt_SubsiteSubscribersFragment() {
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * Nullable because the fragment can outlive its view, for example on the back stack.
     */
    private var binding: FragmentSubsiteSubscribersBinding? = null

    private val viewModel: SubsiteSubscribersViewModel by viewModels()

    /**
     * The click lambda calls findNavController only when tapped, so it needs the fragment to be
     * hosted by a navigation host at that moment.
     */
    private val navigationItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_back,
            buttonIconColor = Color.Resource(R.color.icons_dialog_text_secondary),
            position = ToolbarItem.Position.LEFT,
        ) { findNavController().navigateUp() }
    )

    /**
     * Built on first use in onViewCreated and kept as a fragment property, so the same adapter
     * survives view recreation; load-more requests go to loadingMore and retries to onRetry.
     */
    private val adapter by lazy { ListAdapterWithFooter().apply { onLoadMore = viewModel::loadingMore; onRetry = { viewModel.onRetry() } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating without the container means the root element's layout parameters are not
        // resolved against it.
        val root = inflater.inflate(R.layout.fragment_subsite_subscribers, null, false)
        val binding = FragmentSubsiteSubscribersBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; any later binding!! would throw until
        // onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding!! calls in this method rely on onCreateView having set binding just before.
        WCompatUtil.Builder(view, binding!!.root)
            .apply()

        systemBarSettings.showBottomNavigation()

        binding!!.toolbar.setItems(
            navigationItem,
            ToolbarAnyTextItem(ToolbarAnyTextItem.Data(viewModel.title, ToolbarItem.Position.LEFT))
        )

        val recyclerView = binding!!.recyclerView
        with(binding!!.swipeRefreshLayout) {
            // The spinner started by a pull is switched off only by the loading collector below.
            setOnRefreshListener(viewModel::refresh)
            setColorSchemeResources(R.color.swipe_refresh_scheme_color)
            setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background_color)
        }
        recyclerView.adapter = adapter
        recyclerView.drawSelectorOnTop = true
        recyclerView.addOnScrollListener(avatarScrollListener)
        // The selector spans the header's width, from the first to the last of the views the
        // recycler passes to SubsiteSelectorBounds.
        recyclerView.selectorBoundsProvider = SubsiteSelectorBounds()
        recyclerView.autoScrollTopOnFirstLoadIfNeeded()

        setupSnackbarDelegate(
            snackbarDelegate = viewModel,
            view = binding!!.root
        )
        setupScreenTimeSpentDelegate(viewModel, viewModel.screenKey)

        // Launching on the view's lifecycle and repeating on STARTED cancels all three collectors
        // when the view stops or is destroyed, and restarts them on the next start, so binding!!
        // inside them runs only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Список подписчиков
                launch {
                    // Each emitted list is handed whole to the adapter.
                    viewModel.mappedSubscribers.collect { items ->
                        adapter.updateItems(-1, items, true)
                    }
                }

                // Состояние загрузки
                launch {
                    viewModel.loadingStateFlow.collect { loading ->
                        if (loading) {
                            adapter.setFooterState(2)
                        } else {
                            // When loading ends, paging is enabled again and any refresh spinner
                            // is stopped before the footer state changes.
                            adapter.canLoadMore = true
                            binding!!.swipeRefreshLayout.isRefreshing = false
                            adapter.setFooterState(-1)
                        }
                    }
                }

                // События
                launch {
                    // Each event goes to navigateTo, which maps its type to a navigation call.
                    viewModel.events.collect(::navigateTo)
                }
            }
        }
    }

    /**
     * The when covers ById, ByNavDirections and Back; Back pops the stack like the toolbar's back
     * icon.
     */
    private fun navigateTo(data: ScreenData) {
        when (data) {
            is ScreenData.ById -> findNavController().navigateToDestination(data.id, data.args)
            is ScreenData.ByNavDirections -> findNavController().navigate(data.navDirections, data.navOptions)
            ScreenData.Back -> findNavController().navigateUp()
        }
    }
}

/*
 * Shows a paged list of notifications with pull-to-refresh, a toolbar with an overflow menu, an
 * empty placeholder and a mock view. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated wires the views to a NotificationsModel. While the view is at
 * least STARTED, the fragment runs parallel collectors. These push paging data and refresh
 * requests into the adapter, send adapter load states back to the model, and apply the model's
 * signals to the swipe spinner, placeholders and popover menu. onStart and onStop switch the
 * model's isVisible flag, and onResume sets the analytics referrer.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.paging.PagingListAdapter
import ru.galnelio.osnova.databinding.FragmentNotificationsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.mock.StaticMockView
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {
    @Inject lateinit var configuration: FlavorConfiguration

    private val viewModel: NotificationsModel by viewModels()
    /**
     * Created once per fragment instance, not per view, so the same adapter and its loaded pages
     * are attached again to each new RecyclerView after the view is recreated.
     */
    private val adapter: PagingListAdapter by lazy {
        PagingListAdapter()
    }

    /**
     * Built on the first menus emission against the current root view and cleared in onDestroyView
     * so it never outlives the view it was built on.
     */
    private var popoverMenu: OsnovaMenu? = null
    private var binding: FragmentNotificationsBinding? = null

    /**
     * The click only forwards the anchor view to viewModel.onMenuClick, and the menu content comes
     * back later through viewModel.menus.
     */
    private val rightItem = ToolbarIconItem(ToolbarIconItem.Data(
        res = R.drawable.ico_more_vert_28,
        buttonIconColor = Color.Resource(R.color.textSecondary),
        position = ToolbarItem.Position.RIGHT,
        listener = this::onToolbarRightItemCLick
    ))

    private val leftItem = ToolbarTextItem(ToolbarTextItem.Data(
        textRes = R.string.notifications_toolbar_title,
        position = ToolbarItem.Position.LEFT
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so it is added once per fragment instance rather than again each
        // time the view is recreated.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationsBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popoverMenu = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen sets the referrer to NOTIFICATIONS
        // again.
        viewModel.analyticsManager.referrer.update(Referrer.Type.NOTIFICATIONS)
    }

    override fun onStart() {
        super.onStart()
        // Stays true from onStart until onStop, the same window in which the collectors below are
        // active.
        viewModel.isVisible.update { true }
    }

    override fun onStop() {
        super.onStop()
        viewModel.isVisible.update { false }
    }

    /**
     * Runs after onCreateView, so requireBinding is non-null for everything done here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? Main)?.getBottomNavBar()?.isVisible = true

        val binding = requireBinding()
        WCompatUtil.Builder(binding.root, binding.root, binding.toolbar).apply()

        binding.list.let { list ->
            list.adapter = adapter
            list.itemAnimator = null
            list.layoutManager = CustomLinearLayoutManager(
                RecyclerView.VERTICAL,
                false
            )
        }

        binding.swipeRefresh.let { srl ->
            srl.setOnRefreshListener { viewModel.refresh() }
            srl.setColorSchemeResources(R.color.indicator)
            srl.setProgressBackgroundColorSchemeResource(R.color.backgroundWidget)
        }

        binding.mockView.populate(
            StaticMockView.Type.Notification
        )

        binding.toolbar.setItems(leftItem, rightItem)

        viewLifecycleOwner.lifecycleScope.launch {
            // Every child collector is cancelled at onStop and launched again at the next onStart,
            // so none of them touches the binding while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a submitData still suspended on an older PagingData as
                    // soon as a newer one is emitted.
                    viewModel.pagingData.collectLatest(adapter::submitData)
                }

                launch {
                    viewModel.refreshSignal.collect {
                        adapter.refresh()
                    }
                }

                launch {
                    // The emitted ids are ignored; each emission just triggers
                    // onNotificationViewed.
                    viewModel.viewedIds.collect {
                        viewModel.onNotificationViewed()
                    }
                }

                launch {
                    viewModel.loadingFinished.collect {
                        viewModel.setLoading(false)
                    }
                }

                launch {
                    viewModel.refreshFinished.collect {
                        // Stops the pull-to-refresh spinner that the swipe gesture started.
                        requireBinding().swipeRefresh.isRefreshing = false
                    }
                }

                launch {
                    viewModel.mockVisible.collect {
                        requireBinding().mockContainer.isVisible = it
                    }
                }

                launch {
                    viewModel.menus.collect { list ->
                        if (popoverMenu == null) popoverMenu = OsnovaMenu(requireBinding().root)

                        // The listener is replaced on each emission so it captures the current
                        // list, and the dismissed item comes back to the model together with that
                        // list.
                        popoverMenu?.dismissListener = { viewModel.onItemClick(list, it) }
                        popoverMenu?.show(list.point, list.items)
                    }
                }

                launch {
                    // Forwards each adapter load state to the model, and collectLatest cancels a
                    // call still running when a newer state arrives.
                    adapter.loadStateFlow.collectLatest(viewModel::onLoadStatesChanged)
                }

                launch {
                    viewModel.idleState.collect {
                        // The placeholder shows only when the model reports idle and the adapter
                        // is empty. For example, idle true with 0 items shows it, and idle true
                        // with 3 items hides it.
                        val isConnected = it && adapter.itemCount < 1
                        requireBinding().emptyPlaceHolder.isVisible = isConnected
                    }
                }

                launch {
                    // Scroll back to the top once a refresh finishes while the list is already at the top
                    adapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }.filter {
                        val isAtTop = requireBinding().list.computeVerticalScrollOffset() == 0
                        val hasItems = adapter.itemCount > 0
                        it.source.refresh is LoadState.NotLoading && isAtTop && hasItems
                    }.collect() {
                        requireBinding().list.scrollToPosition(0)
                    }
                }
            }
        }

        requireBinding().root.let { root ->
            val host = requireBinding().root.findViewById<View>(R.id.coordinatorLayout)

            setupSnackbarDelegate(viewModel, root, host)
        }
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Notifications)

        // Both calls run each time the view is created, with the auth check before any refresh
        // request.
        viewModel.navigateToAuthIfNeeded()

        viewModel.refreshIfNeeded()
    }

    private fun onToolbarRightItemCLick(view: View) {
        viewModel.onMenuClick(view)
    }

    private fun requireBinding(): FragmentNotificationsBinding {
        // Throws if called before onCreateView or after onDestroyView, when binding is null.
        return binding!!
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

/*
 * Shows the user's drafts as a paged list, with a loading/error/empty state view, pull-to-refresh
 * and a toolbar with a back button and title. Clicks go to DraftsViewModel, which answers through
 * flows of menus, actions and links. The fragment collects those flows only while its view is
 * STARTED. Retry and refresh requests travel from the view through the view model and back as
 * actions on the paging adapter. The binding exists only between onCreateView and onDestroyView,
 * and every `binding!!` relies on running inside that window.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts

import android.graphics.Rect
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
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.paging.PagingFooterAdapter
import ru.galnelio.osnova.adapter.paging.PagingItemDecoration
import ru.galnelio.osnova.adapter.paging.PagingListAdapter
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.databinding.FragmentDraftsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DraftsFragment : Hilt_DraftsFragment() {
    /**
     * These fields are set by the generated Hilt base class when the fragment attaches, so they
     * cannot be read before then.
     */
    @Inject lateinit var systemBarSettings: SystemBarSettings
    @Inject lateinit var avatarScrollListener: AvatarScrollListener
    @Inject lateinit var configuration: FlavorConfiguration

    /**
     * This is non-null only while a view exists, from onCreateView until onDestroyView.
     */
    private var binding: FragmentDraftsBinding? = null
    private val viewModel: DraftsViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView in onViewCreated.
     */
    private val pagingAdapter by lazy { PagingListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating without a parent means the root's XML layout params are not resolved against
        // the container.
        binding = FragmentDraftsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached first to drop its link to the
        // old RecyclerView before the binding is released.
        binding?.list?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model observes the view's lifecycle rather than the fragment's, so it gets
        // events again for each new view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        systemBarSettings.showBottomNavigation()

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar)
            .apply()

        with(binding!!) {
            with(lce) {
                loadingType = LCEView.LoadingType.DraftsMock
                // The first lambda handles retry after an error, and the second handles the
                // write-post action offered by the empty state.
                setErrorsAndRetry(
                    LCEView.Errors(
                        R.string.error_elder_os_support_end,
                        R.string.empty_view_drafts_title,
                        R.string.empty_view_drafts_subtitle,
                    ),
                    { viewModel.onRetryClicked() },
                    { viewModel.onWritePostClicked() },
                )
                setIsAddingBottomSpaceAvailable(true)
            }
            with(list) {
                // The footer shows the append load state, and its retry goes through the view
                // model, which emits RetryLoading back to call pagingAdapter.retry().
                adapter = pagingAdapter.withLoadStateFooter(
                    PagingFooterAdapter { viewModel.onRetryClicked() }
                )
                // With no animator, submitted pages and item changes appear without item
                // animations.
                itemAnimator = null
                layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false)
                addItemDecoration(PagingItemDecoration(requireContext()))
                drawSelectorOnTop = true
                addOnScrollListener(avatarScrollListener)
                // Builds a selector rectangle from the top of the first current view to the bottom
                // of the last one, using the selector view's left and right. For example, a first
                // top of 100, a last bottom of 340 and selector edges 0..720 give (0, 100, 720,
                // 340). With an empty list, the selector's own top and bottom are used.
                selectorBoundsProvider = (object : OsnovaRecyclerView.SelectorBoundsProvider {
                    override fun computeSelectorBounds(
                        currentViews: List<View>,
                        selectorView: View,
                        outRect: Rect
                    ) {
                        val topView = currentViews.firstOrNull()
                        val bottomView = currentViews.lastOrNull()

                        val topY = topView?.top
                            ?: selectorView?.top
                        val bottomY = bottomView?.bottom
                            ?: selectorView?.bottom
                        val left = selectorView?.left
                        val right = selectorView?.right

                        if (selectorView == null || topY == null || bottomY == null || outRect == null) return
                        outRect.set(left!!, topY, right!!, bottomY)
                    }
                })
            }
            with(refresh) {
                // Refresh also goes through the view model, which emits RefreshLoading. The
                // spinner is turned off by the load-state collector below.
                setOnRefreshListener(viewModel::onRefreshClicked)
                setColorSchemeResources(R.color.orange_dark)
                setProgressBackgroundColorSchemeResource(R.color.main_elements_background_color)
            }
            with(toolbar) {
                setItems(
                    ToolbarIconItem(
                        ToolbarIconItem.Data(
                            res = R.drawable.ic_toolbar_back,
                            buttonIconColor = Color.Resource(R.color.mainElementsColor),
                            position = ToolbarItem.Position.LEFT,
                            listener = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        )
                    ),
                    ToolbarAnyTextItem(
                        ToolbarAnyTextItem.Data(
                            text = Text.Resource(R.string.post_menu_drafts),
                            position = ToolbarItem.Position.LEFT
                        )
                    ),
                )
            }
        }

        // repeatOnLifecycle cancels every child collector when the view drops below STARTED and
        // relaunches them all when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { // Элементы списка
                    // collectLatest cancels the previous submitData, which suspends for as long as
                    // its generation is active, once a new PagingData arrives.
                    viewModel.itemsFlow.collectLatest {
                        pagingAdapter.submitData(it)
                    }
                }
                launch { // Контекстные меню
                    viewModel.contextualMenus.collect { contextualMenuData ->
                        OsnovaMenu(binding!!.root).apply {
                            dismissListener = viewModel::onContextualMenuItemClicked
                        }.show(
                            point = contextualMenuData.point,
                            items = contextualMenuData.items,
                        )
                    }
                }
                launch { // Действия поверх View
                    viewModel.actions.collect { action ->
                        when (action) {
                            DraftsViewModel.Action.ShowConfirmRemoveDialog -> {
                                val data = WarningDialog.Data(
                                    titleRes = R.string.post_remove_question,
                                    message = Text.Resource(R.string.post_remove_description),
                                    positiveTextRes = R.string.dialog_action_yes_remove,
                                    negativeTextRes = R.string.dialog_action_cancel
                                )
                                val directions = GraphsDirections.warningDialog(data)
                                findNavController().safeNavigate(directions)
                                // The result listener is registered each time the action arrives,
                                // and the dialog's answer is passed to
                                // onConfirmRemoveDraftDialogResult.
                                setWarningDialogResultListener(viewModel::onConfirmRemoveDraftDialogResult)
                            }
                            // Both actions come back from the view model after the retry and
                            // refresh clicks wired above.
                            DraftsViewModel.Action.RetryLoading -> pagingAdapter.retry()
                            DraftsViewModel.Action.RefreshLoading -> pagingAdapter.refresh()
                        }
                    }
                }
                launch { // LCEView
                    pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                        binding!!.lce.updateFromLoadStates(loadStates, pagingAdapter.itemCount)
                        // The spinner stops on any refresh state other than Loading, so NotLoading
                        // and Error both end it.
                        if (loadStates.refresh !is LoadState.Loading) {
                            binding!!.refresh.isRefreshing = false
                        }
                    }
                }
                launch { // Empty view
                    // Each page update is mapped to the item count and only changes pass through.
                    // For example, 0 then 20 then 20 calls setEmptyWhenZero twice, not three
                    // times.
                    pagingAdapter.onPagesUpdatedFlow.map { pagingAdapter.itemCount }.distinctUntilChanged().collectLatest {
                        binding!!.lce.setEmptyWhenZero(it)
                    }
                }
                launch { // Внешние ссылки
                    viewModel.buttonClickFlow.collect {
                        // The link opens only when the fragment still has a context.
                        context?.let { context -> openExternalLink(context, it) }
                    }
                }
            }
        }

        // The anchor is found in the activity, not in the fragment's view, because bottomNavBar
        // belongs to the activity layout.
        setupSnackbarDelegate(
            viewModel,
            binding!!.root,
            anchor = requireActivity().findViewById<View>(R.id.bottomNavBar)
        )
        // Time spent on this screen is recorded against the view model under ScreenKey.Drafts.
        setupScreenTimeSpentDelegate(
            viewModel,
            ScreenKey.Drafts
        )
    }
}

package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListInsideBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.ktx.safeNavigate
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * The comments tab of a subsite (the "subsiteId" argument), inside the subsite screen's pager.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(BaseFragment::class)
class SubsiteCommentsFragment : Hilt_SubsiteCommentsFragment(R.layout.fragment_list_inside), SubsiteChildFragment {

    @Inject lateinit var subsiteCommentsModelFactory: SubsiteCommentsModel.Factory

    @Inject lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject lateinit var networkManager: NetworkManager

    private var binding: FragmentListInsideBinding? = null

    /**
     * Read once on first use; throws if the fragment has no "subsiteId" Int argument.
     */
    private val subsiteId: Int by lazy { requireArguments().getInt("subsiteId") }

    val viewModel by viewModels<SubsiteCommentsModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                subsiteCommentsModelFactory.create(subsiteId) as T
        }
    }

    // Scrolling near the end asks for the next page; the footer's retry asks again when online.
    private val adapter: ListAdapterWithFooter by lazy {
        ListAdapterWithFooter().apply {
            onLoadMore = { viewModel.loadMoreComments(false) }
            onRetry = {
                if (networkManager.isOnline()) viewModel.loadMoreComments(true)
                else showMessage(R.string.common_connection_error)
            }
        }
    }

    private var layoutManager: CustomLinearLayoutManager? = null
    private var contextMenu: OsnovaMenu? = null

    /**
     * Int.MIN_VALUE until the first scroll computes a position.
     */
    private var playingPosition = Int.MIN_VALUE
    private val scrollCalculator = ScrollCalculator()

    /**
     * Looked up on every access from playingPosition and the current list.
     */
    private val currentPlayableHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingPosition, binding?.recyclerView)

    override fun reloadItems() {
        viewModel.reloadComments()
    }

    /**
     * While the list is scrolled down, returns it to the top; the back press then counts as
     * handled.
     */
    override fun shouldBlockBack(): Boolean {
        val recyclerView = binding?.recyclerView ?: return false
        if (!recyclerView.canScrollVertically(-1)) return false
        recyclerView.smoothScrollToPosition(0)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentListInsideBinding.bind(view)
        this.binding = binding

        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
            initialPrefetchItemCount = 6
        }

        binding.recyclerView.apply {
            drawSelectorOnTop = true
            selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
                    // Falls back to the view's own edges when there are no current views.
                    val top = currentViews.firstOrNull()?.top ?: view.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: view.bottom
                    rect.set(view.left, top, view.right, bottom)
                }
            }
            adapter = this@SubsiteCommentsFragment.adapter
            layoutManager = this@SubsiteCommentsFragment.layoutManager
            setActivity(requireActivity())
            addOnScrollListener(PlaybackScrollListener())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // A playable item leaving the window must not keep playing.
                override fun onChildViewDetachedFromWindow(view: View) {
                    (findContainingViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewAttachedToWindow(view: View) = Unit
            })
        }

        viewModel.getItems().observe(viewLifecycleOwner) { items ->
            adapter.updateItems(newItems = items, animate = true)
        }
        // Footer: loading while a page loads, retry after a failed page, nothing otherwise.
        viewModel.getNetworkState().observe(viewLifecycleOwner) { state ->
            adapter.setFooterState(
                when (state?.status) {
                    BaseViewModel.NetworkState.Status.RUNNING -> 2
                    BaseViewModel.NetworkState.Status.FAILED -> 1
                    else -> ListAdapterWithFooter.DEFAULT_STATE
                }
            )
        }

        // Collected only while the view is at least STARTED; each flow in its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.snackbarFlow.collect { items ->
                        showShortSnackbar(items, R.id.bottomNavBar)
                    }
                }
                launch {
                    viewModel.menuFlow.collect { menu ->
                        val root = this@SubsiteCommentsFragment.binding?.root ?: return@collect
                        // One menu is reused until it is dismissed.
                        val osnovaMenu = contextMenu ?: OsnovaMenu(root).also { contextMenu = it }
                        osnovaMenu.dismissListener = { contextMenu = null }
                        // The only menu here is the sorting one: an item's id is the sorting's ordinal.
                        osnovaMenu.onItemClickListener = { viewModel.setSorting(it) }
                        osnovaMenu.show(menu.point, menu.items)
                    }
                }
                launch {
                    viewModel.screenFlow.collect { data ->
                        val navController = findNavController()
                        when (data) {
                            is ScreenData.ById -> navController.safeNavigate(data.id, data.args)
                            is ScreenData.ByNavDirections -> navController.safeNavigate(data.navDirections, data.navOptions)
                            ScreenData.Back -> navController.popBackStack()
                        }
                    }
                }
                // Links tapped in the comments open; long-tapped ones are copied.
                launch { viewModel.primaryTextEvents.collect { link -> context?.let { openExternalLink(it, link) } } }
                launch {
                    viewModel.secondaryTextEvents.collect { text ->
                        ShareHelper.copyDecodedText(requireContext(), text) { messageRes ->
                            showMessage(messageRes, R.drawable.ic_snackbar_copy)
                        }
                    }
                }
                launch {
                    // The list returns to the top when the comments are reloaded.
                    viewModel.refreshFlow.collect { layoutManager?.scrollToPositionWithOffset(0, 0) }
                }
            }
        }

        setupDonationDelegate(viewModel)
    }

    override fun onPause() {
        super.onPause()
        adapter.detachVisibleHolders()
        currentPlayableHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachVisibleHolders()
        currentPlayableHolder?.startPlayback()
    }

    override fun onDestroyView() {
        adapter.refreshLayouts()
        binding?.recyclerView?.adapter = null
        contextMenu = null
        binding = null
        layoutManager = null
        playingPosition = Int.MIN_VALUE
        super.onDestroyView()
    }

    // Switches playback to the playable item that becomes current while scrolling.
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Nothing starts playing unless the list reports itself resumed.
            if (!recyclerView.isResumed().booleanOrFalse()) return
            val scrollPosition = scrollCalculator.computeScrollPosition(ScrollEvent(recyclerView, layoutManager))
            if (scrollPosition == playingPosition) return
            // Stopped before playingPosition changes, because the holder is looked up by it.
            currentPlayableHolder?.stopPlayback()
            playingPosition = scrollPosition
            currentPlayableHolder?.startPlayback()
        }
    }
}

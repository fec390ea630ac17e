package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ContentViewScrollListener
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListInsideBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * The posts tab of a subsite, inside the subsite screen's pager. Arguments: "subsiteId" (Int),
 * "subsiteSorting" (SubsiteEntriesModel.Sorting), "subtype" (the subsite's type name).
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(BaseFragment::class)
class SubsiteEntriesFragment : Hilt_SubsiteEntriesFragment(R.layout.fragment_list_inside), SubsiteChildFragment {

    @Inject lateinit var subsiteEntriesModelFactory: SubsiteEntriesModel.Factory

    @Inject lateinit var networkManager: NetworkManager

    @Inject lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject lateinit var avatarScrollListener: AvatarScrollListener

    @Inject lateinit var feedHitScrollListener: ContentViewScrollListener

    /**
     * The arguments must hold these keys with these types; otherwise the first read throws.
     */
    private val subsiteId by lazy { requireArguments().getInt(KEY_SUBSITE_ID) }
    @Suppress("DEPRECATION")
    private val subsiteSorting by lazy {
        requireArguments().getSerializable(KEY_SUBSITE_SORTING) as? SubsiteEntriesModel.Sorting
            ?: SubsiteEntriesModel.Sorting.POPULAR
    }
    private val subtype by lazy { requireArguments().getString(KEY_SUBTYPE) }

    val viewModel by viewModels<SubsiteEntriesModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                subsiteEntriesModelFactory.create(subsiteId, subsiteSorting) as T
        }
    }

    private var binding: FragmentListInsideBinding? = null
    private var menu: OsnovaMenu? = null
    private var layoutManager: CustomLinearLayoutManager? = null

    // Scrolling near the end asks for the next page; the footer's retry asks again when online.
    private val adapter by lazy {
        ListAdapterWithFooter().apply {
            onLoadMore = { viewModel.loadEntriesIfNeeded() }
            onRetry = {
                if (networkManager.isOnline()) viewModel.loadEntriesIfNeeded(true)
                else showMessage(R.string.common_connection_error)
            }
        }
    }

    private val scrollCalculator = ScrollCalculator()

    /**
     * Int.MIN_VALUE means nothing is playing yet, so the first computed position starts playback.
     */
    private var playingPosition: Int = Int.MIN_VALUE

    private val currentPlayableViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingPosition, binding?.recyclerView)

    override fun reloadItems() {
        viewModel.refreshEntries()
    }

    override fun shouldBlockBack(): Boolean {
        // While the list is scrolled down, back scrolls it to the top instead of leaving.
        val recyclerView = binding?.recyclerView ?: return false
        if (!recyclerView.canScrollVertically(-1)) return false
        recyclerView.scrollToPosition(0)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentListInsideBinding.bind(view)
        this.binding = binding

        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            initialPrefetchItemCount = 6
        }

        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                moveDuration = 100
                addDuration = 100
                removeDuration = 80
                changeDuration = 100
            }

            drawSelectorOnTop = true
            // The selector spans from the first to the last of the current views, falling back to
            // the view's own edges.
            selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
                    val top = currentViews.firstOrNull()?.top ?: view.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: view.bottom
                    rect.set(view.left, top, view.right, bottom)
                }
            }
            adapter = this@SubsiteEntriesFragment.adapter
            layoutManager = this@SubsiteEntriesFragment.layoutManager
            setActivity(requireActivity())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(avatarScrollListener)

            // Only "PERSONAL_BLOG" maps to USER_BLOG; any other subtype is tracked as SUBSITE.
            feedHitScrollListener.feedType = (
                when (subtype) {
                    "PERSONAL_BLOG" -> AnalyticsManager.FeedType.USER_BLOG
                    else -> AnalyticsManager.FeedType.SUBSITE
                }
            )
            addOnScrollListener(feedHitScrollListener)

            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // A holder reattached from the recycled pool could still be playing; only the
                // scroll listener starts playback, for the computed position.
                override fun onChildViewAttachedToWindow(view: View) {
                    (findContainingViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewDetachedFromWindow(view: View) = Unit
            })
        }

        viewModel.entriesItemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.updateItems(newItems = items, animate = true)
            // The adapter stops asking for pages after each ask; a new list lets it ask again.
            adapter.canLoadMore = true
        }
        // Footer: loading while a page loads, retry after a failed page, nothing otherwise.
        viewModel.networkStateLiveData.observe(viewLifecycleOwner) { state ->
            adapter.setFooterState(
                when (state?.status) {
                    SubsiteEntriesModel.NetworkState.Status.RUNNING -> 2
                    SubsiteEntriesModel.NetworkState.Status.FAILED -> 1
                    else -> ListAdapterWithFooter.DEFAULT_STATE
                }
            )
        }

        // Collectors run only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.toastEvents.collect { showInAppToast(it) } }
                launch {
                    viewModel.menuFlow.collect { entryMenu ->
                        val root = this@SubsiteEntriesFragment.binding?.root ?: return@collect
                        // One menu is reused until it is dismissed.
                        val osnovaMenu = menu ?: OsnovaMenu(root).also { menu = it }
                        osnovaMenu.dismissListener = { itemId ->
                            menu = null
                            // HIDE (no hide dialog on this screen) does nothing.
                            when (itemId) {
                                PostMenuItemsProvider.Type.COMPLAINT.id -> viewModel.onPostComplaintClicked(entryMenu.id.toInt())
                                else -> viewModel.onPostMenuItemClicked(itemId, entryMenu.id.toInt())
                            }
                        }
                        osnovaMenu.show(entryMenu.point, entryMenu.items)
                    }
                }
                launch {
                    // Complaints about a post open the complaint dialog.
                    viewModel.pageEvents.collect { contentId ->
                        findNavController().navigateWithDefaultOptions(
                            GraphsDirections.toComplaintPostDialog(contentId, ComplaintDialog.Type.POST)
                        )
                    }
                }
                launch { viewModel.linkEvents.collect { link -> context?.let { openExternalLink(it, link) } } }
                launch { viewModel.snackbarFlow.collect { showShortSnackbar(it, R.id.bottomNavBar) } }
                launch {
                    viewModel.pushSuggestionFlow.collect {
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, it)
                    }
                }
                launch {
                    // Texts to copy; the copy is confirmed by a toast.
                    viewModel.textFlow.collect { text ->
                        ShareHelper.copyDecodedText(requireContext(), text) { messageRes ->
                            showMessage(messageRes, R.drawable.ic_snackbar_copy)
                        }
                    }
                }
            }
        }
        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)
    }

    override fun onPause() {
        super.onPause()
        adapter.detachVisibleHolders()
        // Runs while the binding is still set, so the holder can be found.
        currentPlayableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachVisibleHolders()
        currentPlayableViewHolder?.startPlayback()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so its list listeners are dropped here.
        adapter.refreshLayouts()
        binding?.recyclerView?.adapter = null
        menu = null
        binding = null
        layoutManager = null
        playingPosition = Int.MIN_VALUE
        super.onDestroyView()
    }

    // Switches playback to the playable item that becomes current while scrolling.
    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.isResumed().booleanOrFalse()) return
            val position = scrollCalculator.computeScrollPosition(ScrollEvent(recyclerView, layoutManager))
            if (position == playingPosition) return
            // Stopped before playingPosition changes, because the holder is looked up by it.
            currentPlayableViewHolder?.stopPlayback()
            playingPosition = position
            currentPlayableViewHolder?.startPlayback()
        }
    }

    companion object {
        private const val KEY_SUBSITE_ID: String = "subsiteId"
        private const val KEY_SUBSITE_SORTING = "subsiteSorting"
        private const val KEY_SUBTYPE = "subtype"
    }
}

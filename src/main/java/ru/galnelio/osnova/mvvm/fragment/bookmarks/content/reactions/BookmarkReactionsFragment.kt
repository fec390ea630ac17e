/*
 * Shows the posts the user reacted to as a paged list and plays media in it as the list scrolls.
 * onViewCreated wires the view model to the view: share, post-action, donation and snackbar
 * delegates; a RecyclerView fed by a ConcatAdapter of loader items and a footer; and coroutines
 * that run while the view is STARTED. Those coroutines push loader data into the adapter and map
 * loader states onto the LCE view, the refresh indicator and the footer. They also handle link,
 * copy, menu and push-suggestion events. Playback state lives in playingIndex: the scroll listener
 * moves it, onPause and onResume stop and start the holder it points at, and a detach listener
 * stops holders that leave the window.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * The reactions section of the bookmarks: the posts the user reacted to, paged by the view
 * model's loader.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(Fragment::class)
class BookmarkReactionsFragment : Hilt_BookmarkReactionsFragment() {
    /**
     * Hilt fills these fields when the fragment attaches, through the generated base class, so
     * they are ready by onViewCreated.
     */
    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var flavorConfiguration: FlavorConfiguration
    @Inject lateinit var pushSuggestionApi: PushSuggestionApi
    @Inject lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * Scoped to this fragment, so the same view model and its flows survive view recreation and
     * are collected again for each new view.
     */
    val viewModel by viewModels<BookmarkReactionsViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that can run around teardown
     * read it as nullable instead of assuming a view.
     */
    private var binding: FragmentLceInnerBinding? = null
    /**
     * Kept as a field so PlaybackScrollListener can build ScrollEvent from it; null once the view
     * is destroyed.
     */
    private var layoutManager: CustomLinearLayoutManager? = null
    /**
     * The menu currently shown, if any; cleared when it is dismissed and when the view is
     * destroyed.
     */
    private var contextualMenu: OsnovaMenu? = null

    /**
     * The adapters belong to the fragment instance and are reused when the view is recreated.
     * Scrolling near the end asks for the next page; the footer's retry asks again.
     */
    private val loaderAdapter by lazy { BookmarkReactionsAdapterProvider(this).invoke() }
    private val footerAdapter by lazy {
        LoaderFooterAdapter().apply { onRetry = { viewModel.append() } }
    }
    // The footer comes after the reaction items, so it is shown below the list.
    private val concatAdapter by lazy { ConcatAdapter(loaderAdapter, footerAdapter) }
    /**
     * One calculator per fragment; it turns scroll events into a playing index and finds the
     * holder for that index.
     */
    private val scrollCalculator = ScrollCalculator()

    /**
     * Int.MIN_VALUE means no item has been chosen yet, so the first computed index starts
     * playback.
     */
    private var playingIndex: Int = Int.MIN_VALUE

    /**
     * Resolved on every access from playingIndex and the current list; null once the view is
     * gone.
     */
    private val playableViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingIndex, binding?.recyclerView)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the fragment manager adds the returned root to its
        // container itself.
        val bind = FragmentLceInnerBinding.inflate(inflater)
        binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        // Listeners and the adapter are detached before the binding is dropped, because the lazily
        // built adapters outlive the view and would otherwise stay registered with the old
        // RecyclerView.
        binding?.recyclerView?.clearOnScrollListeners()
        binding?.recyclerView?.clearOnChildAttachStateChangeListeners()
        binding?.recyclerView?.adapter = null
        contextualMenu = null
        binding = null
        layoutManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // playingIndex is kept, so onResume restarts the same item.
        playableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        binding?.toolbarDivider?.listener?.dispatchScrollState()
        viewModel.trackReferrer()
        // Posted so the holder lookup runs after the pending layout pass, when the holder for
        // playingIndex can be attached again.
        view?.post { playableViewHolder?.startPlayback() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding, so the non-null assertion holds; this local
        // shadows the field for the rest of setup.
        val binding = binding!!

        // Delegates
        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)
        setupSnackbarDelegate(viewModel, binding.root, requireActivity().findViewById(R.id.bottomNavBar))

        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
            // This is the prefetch count that LinearLayoutManager applies when the list is nested
            // inside another RecyclerView.
            initialPrefetchItemCount = 6
        }

        // LCE
        binding.lceView.apply {
            loadingType = LCEView.LoadingType.EntriesMock
            // Loading stays until the first loader state arrives and the collector below picks
            // Content, Empty or Error.
            setState(LCEView.State.Loading)
            // The retry calls reload, which the state mapping below shows as the full Loading
            // state rather than the swipe indicator.
            setErrorsAndRetry(
                LCEView.Errors(R.string.error_loading_reactions, R.string.bookmarks_reactions_empty),
                { viewModel.reload() },
                null
            )
        }
        // The LCE view observes the view lifecycle, so it is released together with this view.
        viewLifecycleOwner.lifecycle.addObserver(binding.lceView)

        // RecyclerView
        binding.recyclerView.apply {
            drawSelectorOnTop = true
            selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(currentViews: List<View>, view: View, rect: Rect) {
                    // The selector spans from the first to the last of currentViews; an empty
                    // list falls back to the view's own top and bottom.
                    val top = currentViews.firstOrNull()?.top ?: view.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: view.bottom
                    rect.set(view.left, top, view.right, bottom)
                }
            }
            adapter = concatAdapter
            // Without an animator, submitted pages and state changes appear without change
            // animations.
            itemAnimator = null
            // Qualified so the fragment's field is used, not RecyclerView's own layoutManager
            // property inside apply.
            layoutManager = this@BookmarkReactionsFragment.layoutManager
            setActivity(requireActivity())
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(binding.toolbarDivider.listener)
            addOnScrollListener(avatarScrollListener)
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // A playable holder that leaves the window is stopped.
                override fun onChildViewDetachedFromWindow(view: View) {
                    // Goes through the fragment's binding, so a detach that happens after teardown
                    // cleared it is ignored.
                    val list = this@BookmarkReactionsFragment.binding?.recyclerView ?: return
                    // Maps a nested child to the list's direct item view; a view outside the list
                    // gives null and is skipped.
                    val itemView = list.findContainingItemView(view) ?: return
                    (list.getChildViewHolder(itemView) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewAttachedToWindow(view: View) = Unit
            })
        }

        // SwipeRefreshLayout
        binding.refreshLayout.apply {
            // A swipe calls refresh, which the state mapping shows only as the indicator over the
            // existing items.
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.colorPrimary)
        }

        // Loader data, loader states and one-off events, collected while the view is at least
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            // When the view drops below STARTED, every child coroutine is cancelled; they are
            // relaunched on the next start, so events emitted while stopped are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the handling of an older emission when a newer one
                    // arrives.
                    viewModel.loaderData.collectLatest { loaderAdapter.submitLoaderData(it) }
                }

                launch {
                    // Paging is paused while any load is running, so scrolling near the end cannot
                    // request another page on top of it.
                    viewModel.loaderStates.collectLatest { loaderAdapter.canLoadMore = !it.isLoading }
                }

                launch {
                    viewModel.loaderStates.collectLatest { loadStates ->
                        val sourceState = loadStates.sourceState
                        val refreshState = loadStates.refreshNetworkState
                        val appendState = loadStates.appendNetworkState

                        // A reload replaces the content with the loading state; a refresh only
                        // shows the swipe indicator over the content.
                        val isReload = (sourceState is LoaderState.Loading && sourceState.isReload) ||
                            (refreshState is LoaderState.Loading && refreshState.isReload)
                        // For example, source Loading with isReload true and refresh not loading
                        // gives isReload true and isRefresh false, so the LCE shows Loading and
                        // the indicator stays off.
                        val isRefresh = (sourceState is LoaderState.Loading && !sourceState.isReload) ||
                            (refreshState is LoaderState.Loading && !refreshState.isReload)

                        // This guard keeps a state that arrives during teardown from touching a
                        // released view.
                        val bind = this@BookmarkReactionsFragment.binding ?: return@collectLatest
                        bind.refreshLayout.isRefreshing = isRefresh
                        bind.lceView.setState(
                            when {
                                // An EmptyPageError shows the empty state; every other failure
                                // of an empty list shows the error state.
                                refreshState is LoaderState.Failed && loaderAdapter.itemCount == 0 ->
                                    if (refreshState.error is EmptyPageError) LCEView.State.Empty else LCEView.State.Error
                                // A failed refresh with items already shown falls through to
                                // Content when no reload runs, so the old items stay visible.
                                isReload -> LCEView.State.Loading
                                else -> LCEView.State.Content(false)
                            }
                        )

                        // Footer codes: 2 while appending, 1 after an append failure, 4
                        // otherwise.
                        footerAdapter.setState(
                            when (appendState) {
                                is LoaderState.Loading -> 2
                                is LoaderState.Failed -> 1
                                else -> 4
                            }
                        )
                    }
                }

                // collect, not collectLatest, so every link event is handled in order and none is
                // cancelled by the next.
                launch {
                    // Dropped when the fragment is no longer attached.
                    viewModel.links.collect { link ->
                        context?.let { openExternalLink(it, link) }
                    }
                }

                launch {
                    // requireContext holds here because this runs only while the view is at least
                    // STARTED, when the fragment is attached.
                    viewModel.copies.collect { text ->
                        ShareHelper.copyDecodedText(requireContext(), text) {
                            // The copy callback passes a string resource id, which is wrapped as
                            // Text.Resource for the snackbar.
                            showSnackbar(Text.Resource(it), R.drawable.ic_snackbar_copy)
                        }
                    }
                }

                launch {
                    viewModel.menus.collect { menu ->
                        val root = this@BookmarkReactionsFragment.binding?.root ?: return@collect
                        // One menu is reused until it is dismissed.
                        val osnovaMenu = contextualMenu ?: OsnovaMenu(root).also { contextualMenu = it }
                        // The listener is replaced on every event, so a reused menu reports the
                        // item against the post of the latest request.
                        osnovaMenu.dismissListener = { itemId ->
                            contextualMenu = null
                            // HIDE (no hide dialog on this screen) does nothing.
                            when (itemId) {
                                PostMenuItemsProvider.Type.COMPLAINT.id -> viewModel.onPostComplaintClicked(menu.id.toInt())
                                else -> viewModel.onPostMenuItemClicked(itemId, menu.id.toInt())
                            }
                        }
                        osnovaMenu.show(menu.point, menu.items)
                    }
                }

                launch {
                    // The dialog is shown through the parent fragment manager; the push suggestion
                    // API decides whether it is shown at all.
                    viewModel.pushSuggestions.collect { type ->
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, type)
                    }
                }
            }
        }
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Built from the fragment's layoutManager field, the same manager that was set on this
            // list.
            val event = ScrollEvent(recyclerView, layoutManager)
            // Playback only changes while the list reports resumed.
            if (recyclerView.isResumed().booleanOrFalse()) {
                // For example, if the computed index stays 3 while scrolling, nothing changes;
                // when it becomes 4, the holder at 3 stops and the holder at 4 starts.
                val newIndex = scrollCalculator.computeScrollPosition(event)
                if (newIndex != playingIndex) {
                    // Stopped before playingIndex changes, because the getter finds the holder
                    // by that index.
                    playableViewHolder?.stopPlayback()
                    playingIndex = newIndex
                    playableViewHolder?.startPlayback()
                }
            }
        }
    }

    private fun showSnackbar(text: Text, icon: Int?) {
        // Null entries from createSnackbarItems are dropped before the snackbar is built.
        val items = requireContext().createSnackbarItems(text, icon).filterNotNull()
        // The snackbar uses the bottomNavBar id, the same view the snackbar delegate receives in
        // onViewCreated.
        showShortSnackbar(items, R.id.bottomNavBar)
    }
}

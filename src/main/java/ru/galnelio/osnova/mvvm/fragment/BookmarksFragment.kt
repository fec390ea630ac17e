/*
 * Shows one bookmarks section as a paged list inside a loading/content/error view, with a sorting
 * header that hands the chosen tab and sort to the parent container. The view model is built from
 * the section and sorting arguments and supplies both the items and the context-menu data. The
 * fragment collects these while the view lifecycle allows and passes items to a paging adapter
 * with a retry footer. A scroll listener asks a calculator which position should play media,
 * stopping the old holder before starting the new one; pause stops playback and resume restores
 * it. onViewCreated must set the binding and layout manager before anything reads requiredBinding
 * or the playback getters.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.dtf.R
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.delegate.commentLike.ktx.setupCommentVoteDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isVisibleOnScreen
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.bookmarks.BookmarksModel
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.util.MediaMenuDialogManager
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class BookmarksFragment : BaseFragment(R.layout.fragment_lce_inner) {
    companion object {
        const val ARG_SECTION = "section"
        const val ARG_SORTING = "sortingData"

        /**
         * Both arguments are required, because the view model factory reads them with
         * requiredParcelable; a fragment created without this method has no section or sorting to
         * build its model from.
         */
        fun newInstance(section: BookmarksModel.Section, sortingData: FeedSortingView.SortingData) = BookmarksFragment().apply {
            arguments = bundleOf(
                ARG_SECTION to section,
                ARG_SORTING to sortingData
            )
        }
    }

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * Set only between onViewCreated and onDestroyView. requiredBinding throws outside that
     * window, while handleBackPressed and playableViewHolder read the nullable field and cope with
     * its absence.
     */
    private var binding: FragmentLceInnerBinding? = null

    private var sortingView: FeedSortingView? = null
    private var contextMenu: OsnovaMenu? = null

    private var layoutManager: LinearLayoutManager? = null

    @Inject
    lateinit var factory: BookmarksModel.Factory
    /**
     * Created on first access, so the arguments are read at that moment; the model is scoped to
     * this fragment.
     */
    private val viewModel: BookmarksModel by viewModels {
        assistedViewModelFactory {
            factory.create(
                requireArguments().requiredParcelable(ARG_SECTION),
                requireArguments().requiredParcelable(ARG_SORTING)
            )
        }
    }

    @Inject
    lateinit var configuration: FlavorConfiguration

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    /**
     * The load-more callback only invalidates the view model's loader, leaving the view model to
     * decide what to fetch next.
     */
    private val adapter by lazy {
        LoaderAdapter(10).apply {
            setOnLoadMoreListener { viewModel.invalidateLoader() }
        }
    }
    private val footerAdapter by lazy {
        LoaderFooterAdapter().apply {
            // Retry reaches the view model only when the network is connected; offline it shows a
            // snackbar and leaves the loader as it is.
            setOnRetryClickListener {
                if (networkManager.isConnected()) {
                    viewModel.retry()
                } else {
                    showSnackbar(R.string.error_network_connection)
                }
            }
        }
    }
    private val concatAdapter by lazy {
        adapter.withFooter(footerAdapter)
    }

    private val scrollCalculator = ScrollCalculator()
    /**
     * Integer.MIN_VALUE means no playback position has been chosen yet. restorePlayback replaces
     * it with a real position when no holder matches.
     */
    private var playbackPosition = Integer.MIN_VALUE
    private val mediaMenuDialogManager = MediaMenuDialogManager(this)

    private val requiredBinding get() = binding!!
    /**
     * Recomputed on every read from the current list and position, so two reads can return
     * different holders, or null once the binding is gone.
     */
    private val playableViewHolder get() = scrollCalculator.getPlayableViewHolder(binding?.list, playbackPosition)

    /**
     * The when is exhaustive: ALL and ENTRIES both show the entries skeleton, and only COMMENTS
     * shows the comments one.
     */
    private fun loadingTypeFor(section: BookmarksModel.Section) = when (section) {
        BookmarksModel.Section.ALL -> LCEView.LoadingType.EntriesMock
        BookmarksModel.Section.ENTRIES -> LCEView.LoadingType.EntriesMock
        BookmarksModel.Section.COMMENTS -> LCEView.LoadingType.CommentsMock
    }

    /**
     * Runs from a posted runnable after resume. If no holder matches the stored position (for
     * example MIN_VALUE on the first resume), the position is taken from the layout manager, or 0
     * when it is null. Playback then starts on whichever holder that position now resolves to.
     */
    private fun restorePlayback() {
        if (playableViewHolder == null) {
            playbackPosition = layoutManager?.n2() ?: 0
        }

        playableViewHolder?.startPlayback()
    }

    private fun refreshFromSwipe() {
        refreshData()
    }

    /**
     * Swipe-to-refresh and subsite changes both end in this same view-model refresh.
     */
    private fun refreshData() {
        viewModel.refresh()
    }

    private fun setupDelegates() {
        // observeRefresh uses binding!! to find an item's list position, so it must only fire
        // while the view exists; scroll callbacks are ignored.
        setupCommentVoteDelegate(
            viewModel,
            observeRefresh = { adapter.getItemPoint(binding!!.list, it) },
            observeScroll = { }
        )
        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
    }

    private fun setupObservers() {
        // Items are collected only while RESUMED, so updates that arrive in the background are
        // applied when the fragment resumes. Context-menu data uses the helper's default state.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            viewModel.items.collect { adapter.submitItems(it) }
        }

        repeatOnViewLifecycle {
            viewModel.contextMenuData.collect { showContextualMenu(it) }
        }
    }

    /**
     * One menu widget is kept per view and reused. Its click listener is replaced on every show,
     * so the ids act on the latest menu's id; unknown ids do nothing.
     */
    private fun showContextualMenu(menu: Menu) {
        if (contextMenu == null) contextMenu = OsnovaMenu(requiredBinding.root)
        contextMenu?.setOnItemClickListener { itemId ->
            when (itemId) {
                PostMenuItemsProvider.Type.COMPLAINT.id -> viewModel.onComplaintClicked(menu.id.toInt())
                PostMenuItemsProvider.Type.VOTES.id -> viewModel.onVotersClicked(menu.id.toInt())
                PostMenuItemsProvider.Type.EDIT.id -> viewModel.onEditClicked(menu.id.toInt())
                PostMenuItemsProvider.Type.DELETE.id -> viewModel.onDeleteClicked(menu.id.toInt())
            }
        }
        contextMenu?.show(menu.items, menu.anchor)
    }

    /**
     * Returns false when there is no view, so the press goes elsewhere. Otherwise it always
     * consumes the press after resetting the scroll-up button listener.
     */
    override fun handleBackPressed(): Boolean {
        with(binding ?: return false) {
            list.z1(0)
            scrollUpButton.listener.reset()
            return true
        }
    }

    override fun onDestroyView() {
        // The list teardown still goes through requiredBinding, so it must run before the binding
        // is cleared. Dropping the references afterwards lets the destroyed views go, and the next
        // view builds a new menu.
        super.onDestroyView()
        requiredBinding.list.x()
        requiredBinding.list.w()
        contextMenu = null
        binding = null
        layoutManager = null
    }

    override fun onPause() {
        super.onPause()

        // Stops the holder at the current position so media does not keep playing while the
        // fragment is paused.
        playableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()

        requiredBinding.scrollUpButton.listener.update()
        // Posting delays the restore until the list has laid out its children, so the calculator
        // can find a holder.
        view?.post { restorePlayback() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLceInnerBinding.bind(view)

        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            Q2(6)
            N1(true)
        }

        sortingView = FeedSortingView(requireContext()).apply {
            setTitles(viewModel.sortingData.titles)
            // If selectedType is missing from types, indexOf yields -1 and that value is passed on
            // unchanged.
            setCurrentPosition(viewModel.sortingData.types.indexOf(viewModel.sortingData.selectedType))
            setClickListener(object : FeedSortingView.Listener {
                // The header does not re-sort by itself; it forwards the indices to the parent
                // container and does nothing if the parent is of another type.
                override fun onSortingSelected(tabIndex: Int, sortIndex: Int) {
                    (parentFragment as? BookmarksContainerFragment)?.selectTab(tabIndex, sortIndex)
                }
            })
        }

        requiredBinding.lceView.apply {
            setHeaderView(sortingView)
            setLoadingType(loadingTypeFor(viewModel.section))
            setup(
                errorMessage = R.string.error_loading_data,
                emptyMessage = R.string.placeholder_fav_empty,
                retryAction = {
                    if (!networkManager.isConnected()) {
                        showSnackbar(R.string.error_network_connection)
                        return@setup
                    }
                    viewModel.reload(true)
                    handleBackPressed()
                }
            )
        }

        requiredBinding.list.apply {
            setDrawSelectorOnTop(true)
            setSelectorBoundsProvider(SelectorBoundsProvider())
            setAdapter(concatAdapter)
            // With no item animator, submitted items appear without change animations.
            setItemAnimator(null)
            setLayoutManager(this@BookmarksFragment.layoutManager)
            setActivity(requireActivity())
            n(PlaybackScrollListener())
            n(avatarScrollListener)
            n(requiredBinding.scrollUpButton.listener)
            j(AppItemDecoration(requireContext()))
            // Any playable holder that attaches is stopped, so playback only starts through the
            // scroll listener and restorePlayback.
            l(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    (requiredBinding.list.b0(view) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
        }

        requiredBinding.swipeRefresh.apply {
            setOnRefreshListener { refreshFromSwipe() }
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
            setSwipeAnimations(configuration.swipeAnimationsEnabled)
        }

        viewLifecycleOwner.lifecycle.a(requiredBinding.lceView)

        setOnSubsiteChangedListener {
            refreshData()
        }

        setupObservers()

        // Setup delegates
        setupDelegates()
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val scrollEvent = ScrollEvent(recyclerView, layoutManager)

            // The position is recalculated only while the list is visible on screen; orFalse
            // treats a null list as not visible.
            if (scrollEvent.recyclerView?.isVisibleOnScreen().orFalse()) {
                val position = scrollCalculator.calculatePosition(scrollEvent)
                updatePlayback(position)
            }
        }

        private fun updatePlayback(position: Int) {
            // Skipping an unchanged position avoids restarting playback on every scroll pixel. The
            // stop must come before the assignment, since playableViewHolder is derived from
            // playbackPosition. Moving from 3 to 5 stops the holder at 3, then starts the one at
            // 5.
            if (position != playbackPosition) {
                playableViewHolder?.stopPlayback()
                playbackPosition = position
                playableViewHolder?.startPlayback()
            }
        }
    }
}

/*
 * Shows a paged list of profile vote entries for one section under a sorting header, with loading,
 * empty and error states, swipe-to-refresh, a retryable footer and auto-play of playable items
 * while scrolling. createInstance stores the section and sorting data as arguments, and the view
 * model factory reads them back when the view model is first used. In onViewCreated the binding,
 * list and adapters are wired up: paged data from the view model goes into loaderAdapter, and menu
 * events open a contextual menu. Playback state is shared through currentPosition and
 * scrollCalculator: PlaybackScrollListener moves it while scrolling, onPause stops it and onResume
 * restarts it after a post. The binding exists only between onViewCreated and onDestroyView, so
 * getBinding must not be called outside that window.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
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
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActions
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupSharingMenu
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.isVisibleOnScreen
import ru.galnelio.osnova.ktx.repeatOnViewLifecycle
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.mvvm.model.votes.ProfileVotesModel
import ru.galnelio.osnova.mvvm.model.votes.ProfileVotesModel.Section
import ru.galnelio.osnova.util.MediaMenuDialogManager
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@AndroidEntryPoint
class ProfileVotesFragment : Hilt_ProfileVotesFragment(R.layout.fragment_lce_inner) {

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private var binding: FragmentLceInnerBinding? = null

    private var sortingView: FeedSortingView? = null
    /**
     * Built lazily on the first menu event and cleared with the view, so a recreated view gets a
     * fresh menu.
     */
    private var contextMenu: OsnovaMenu? = null
    private var layoutManager: LinearLayoutManager? = null

    @Inject lateinit var factory: ProfileVotesModel.Factory
    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var configuration: FlavorConfiguration
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var pushSuggestionApi: PushSuggestionApi

    /**
     * Both arguments must be present with the right types; a fragment not made through
     * createInstance fails here on first access.
     */
    private val viewModel: ProfileVotesModel by assistedViewModels {
        factory.create(
            requireArguments().get("section") as Section,
            requireArguments().get("sortingData") as FeedSortingView.SortingData
        )
    }

    /**
     * Lazy per fragment instance, so the same adapter is reused when the view is recreated;
     * reaching the load-more point asks the view model for more entries.
     */
    private val loaderAdapter: LoaderAdapter by lazy {
        LoaderAdapter(15).apply {
            setOnLoadMoreListener { viewModel.refreshEntries() }
        }
    }

    private val footerAdapter: LoaderFooterAdapter by lazy {
        LoaderFooterAdapter().apply {
            // Retry reloads only with a connection; offline it just shows the network error and
            // leaves the footer as it was.
            setOnRetryListener { if (networkManager.isConnected()) viewModel.refreshLoader() else showMessage(R.string.error_network_connection) }
        }
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // Loader items come first, followed by the footer.
        loaderAdapter.withFooter(footerAdapter)
    }

    private val scrollCalculator = ScrollCalculator()
    /**
     * Int.MIN_VALUE means no position chosen yet, so any real calculated position differs from it
     * and starts playback.
     */
    private var currentPosition = Int.MIN_VALUE

    @Inject lateinit var avatarScrollListener: AvatarScrollListener
    private val mediaMenuManager = MediaMenuDialogManager(this)

    /**
     * Throws a NullPointerException before onViewCreated or after onDestroyView.
     */
    private fun getBinding(): FragmentLceInnerBinding = binding!!

    /**
     * Yields null when there is no view or nothing playable sits at currentPosition.
     */
    private fun getPlayableViewHolder() = scrollCalculator.findPlayableViewHolder(binding?.recyclerView, currentPosition)

    /**
     * POSITIVE and NEGATIVE get their own empty-list texts; every other section shares the generic
     * one, and all sections use the same loading-error text.
     */
    private fun createErrors(section: Section) = LCEView.Errors(
        R.string.error_loading_wrong,
        when (section) {
            Section.POSITIVE -> R.string.placeholder_votes_entries_positive_empty
            Section.NEGATIVE -> R.string.placeholder_votes_entries_negative_empty
            else -> R.string.placeholder_votes_entries_empty
        }
    )

    private fun resumePlayback() {
        // Если на текущей позиции нет проигрываемого холдера, берём первую видимую позицию
        if (getPlayableViewHolder() == null) {
            // Falls back to 0 when there is no layout manager.
            currentPosition = layoutManager?.n2() ?: 0
        }
        // Looked up again because currentPosition may have just changed.
        getPlayableViewHolder()?.startPlayback()
    }

    /**
     * Shared by the error-state retry and swipe-to-refresh.
     */
    private fun refreshVotes() {
        viewModel.refresh()
    }

    private fun setupDelegates() {
        setupSharingMenu(viewModel)
        setupPostActions(viewModel)
    }

    private fun showContextualMenu(menu: Menu) {
        // The menu is built once per view and reused. The click listener is replaced on every call so that
        // clicks act on the latest menu's id.
        if (contextMenu == null) {
            contextMenu = OsnovaMenu(getBinding().root)
        }
        // Ids that match none of the four menu types are ignored.
        contextMenu?.setOnItemClickListener { menuType ->
            when (menuType) {
                PostMenuItemsProvider.Type.COMPLAINT.id -> { viewModel.openComplaint(menu.id.toInt()) }
                PostMenuItemsProvider.Type.VOTES.id -> { viewModel.openVotes(menu.id.toInt()) }
                PostMenuItemsProvider.Type.EDIT.id -> { viewModel.editEntry(menu.id.toInt()) }
                PostMenuItemsProvider.Type.DELETE.id -> { viewModel.deleteEntry(menu.id.toInt()) }
            }
        }
        contextMenu?.show(menu.items, menu.anchorView)
    }

    /**
     * Returns true after acting on the list and the new-entries view when a view exists; with no
     * view it returns false and leaves back handling to the caller.
     */
    override fun onBackPressed() = binding?.also {
        binding?.recyclerView?.z1(0)
        binding?.newEntriesView?.listener?.onScrollToTop()
    } != null

    /**
     * View-bound references are dropped here so they do not outlive the view; the getBinding calls
     * must come before binding is set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().recyclerView.x()
        getBinding().recyclerView.w()
        contextMenu = null
        layoutManager = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the current item so nothing keeps playing while the fragment is paused.
        getPlayableViewHolder()?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        getBinding().newEntriesView.listener.onResume()
        // Posted so the playable holder is looked up after the queued view work has run, not
        // during onResume itself.
        view?.post { resumePlayback() }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Binding
        binding = FragmentLceInnerBinding.bind(view)
        setupDelegates()

        // Layout manager
        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            Q2(6)
            N1(true)
        }

        // Sorting view
        sortingView = FeedSortingView(requireContext()).apply {
            setTitles(viewModel.sortingData.titles)
            setTitlesSecondary(viewModel.sortingData.titlesSecondary)
            // indexOf gives -1 when the current value is not in the list.
            setCurrentPosition(viewModel.sortingData.values.indexOf(viewModel.sortingData.currentValue))
            setCurrentPositionSecondary(viewModel.sortingData.valuesSecondary.indexOf(viewModel.sortingData.currentValueSecondary))

            setClickListener(object : FeedSortingView.Listener {
                override fun onSortingSelected(position: Int, positionSecondary: Int) {
                    (parentFragment as? BookmarksContainerFragment)?.setSorting(position, positionSecondary)
                }
            })
        }

        getBinding().lceView.apply {
            setHeaderView(sortingView)
            setLoadingType(LCEView.LoadingType.EntriesMock)
            // The retry action reloads through the same path as swipe-to-refresh.
            setErrors(createErrors(viewModel.section)) { refreshVotes() }
        }

        getBinding().recyclerView.apply {
            setDrawSelectorOnTop(true)
            setSelectorBoundsProvider(object : OsnovaRecyclerView.SelectorBoundsProvider {
                // Left and top padding are excluded but right and bottom are not: with width 100
                // and paddingLeft 16, x = 10 is outside and x = 50 is inside.
                override fun isInside(v: View, ev: MotionEvent) =
                    ev.run { x <= v.width && x >= v.paddingLeft && y >= v.paddingTop && y <= v.height }
            })
            adapter = concatAdapter
            itemAnimator = null
            // Qualified because inside apply the bare name would mean the RecyclerView's own
            // property.
            layoutManager = this@ProfileVotesFragment.layoutManager
            setActivity(requireActivity())
            n(PlaybackScrollListener())
            n(getBinding().newEntriesView.listener)
            n(avatarScrollListener)
            j(AppItemDecoration(requireContext()))
            l(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun d(view: View) {}

                override fun b(view: View) {
                    (getBinding().recyclerView.b0(view) as? PlayableViewHolder)?.stopPlayback()
                }
            })
        }
        getBinding().swipeRefreshLayout.apply {
            setOnRefreshListener { refreshVotes() }
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)

            // Whether swipe animations run depends on the flavor configuration.
            setSwipeAnimations(configuration.isSwipeAnimationsEnabled())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are skipped, and collectLatest drops an unfinished submission when newer
            // data arrives; the job ends with the view lifecycle.
            viewModel.loaderData.filterNotNull().collectLatest(loaderAdapter::submitData)
        }
        repeatOnViewLifecycle {
            // Each menu event opens the contextual menu for that entry.
            viewModel.menuEvents.collect { showContextualMenu(it) }
        }
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        private fun updatePlayback(i: Int) {
            // A repeated position does nothing; otherwise the old item must be stopped before
            // currentPosition changes, or the wrong holder would be looked up.
            if (i != currentPosition) {
                getPlayableViewHolder()?.stopPlayback()
                currentPosition = i
                getPlayableViewHolder()?.startPlayback()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val event = ScrollEvent(recyclerView, layoutManager)
            val calculator = scrollCalculator
            // Playback moves only while the list is on screen; orFalse turns a null result into
            // false.
            if (event.recyclerView?.isVisibleOnScreen().orFalse()) {
                updatePlayback(calculator.calculatePosition(event))
            }
        }
    }

    companion object {
        fun createInstance(section: Section, sortingData: FeedSortingView.SortingData) = ProfileVotesFragment()
            .apply {
                // These keys must match the ones the view model delegate reads.
                arguments = bundleOf(
                    "section" to section,
                    "sortingData" to sortingData
                )
            }
    }
}

/*
 * Shows one bookmarks section as a paged RecyclerView inside an LCE view with pull-to-refresh, and
 * plays media in the item the scroll position selects. onCreateView stores the binding.
 * onViewCreated then wires the recycler, the LCE view, the delegates and the view model
 * collectors, and onDestroyView tears that state down again. The adapters and the view model
 * belong to the fragment, so they outlive any one view. The playback state is the single
 * lastPlaybackIndex. PlaybackScrollListener moves that index, onPause stops the holder it resolves
 * to, and onResume starts that holder again.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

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
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

/**
 * One section of the bookmarks (all, posts or comments; the "section" argument), shown inside
 * the bookmarks container. The list is paged by the view model's loader.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(Fragment::class)
class BookmarksFragment : Hilt_BookmarksFragment() {

    /**
     * Hilt fills these injected fields when the fragment attaches, so they are usable from
     * onCreateView onward.
     */
    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * This binding is non-null only between onCreateView and onDestroyView.
     */
    internal var binding: FragmentLceInnerBinding? = null
    /**
     * Nothing in this class assigns the menu; onDestroyView clears it along with the other
     * view-bound state.
     */
    internal var menu: OsnovaMenu? = null

    /**
     * The view model is scoped to the fragment, not its view, so the paged data survives view
     * recreation.
     */
    val viewModel: BookmarksViewModel by viewModels()

    /**
     * The adapters belong to the fragment instance, not the view, so they are reused when the
     * view is recreated. Scrolling near the end asks for the next page.
     */
    internal val loadingAdapter by lazy { BookmarksAdapterProvider(this).invoke() }

    // The footer row: loading, error with retry, end of list.
    internal val footerAdapter by lazy {
        LoaderFooterAdapter().apply {
            // The retry button in the footer asks for the next page again, not a full reload.
            onRetry = { viewModel.append() }
        }
    }

    // The loaded items come first, so the footer row always follows them.
    private val adapter by lazy { ConcatAdapter(loadingAdapter, footerAdapter) }

    /**
     * One calculator is shared by the scroll listener, which picks the index, and by the
     * currentPlaybackHolder getter, which resolves a holder from that index.
     */
    private val scrollCalculator = ScrollCalculator()

    // Int.MIN_VALUE means no item has been picked for playback yet.
    private var lastPlaybackIndex = Int.MIN_VALUE
    /**
     * This is created in onViewCreated and dropped in onDestroyView; each ScrollEvent reads it.
     */
    internal var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Recomputed on every read from lastPlaybackIndex and the current list.
     */
    internal val currentPlaybackHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(lastPlaybackIndex, binding?.recyclerView)

    /**
     * The view is inflated without the container, and the binding is kept so that onViewCreated
     * and the helpers can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentLceInnerBinding.inflate(inflater)
        binding = bind
        return bind.root
    }

    /**
     * Listeners and the adapter are detached before the references are dropped, so that the
     * long-lived adapters stop referring to this view. Resetting the index means a recreated view
     * starts with no item picked.
     */
    override fun onDestroyView() {
        binding?.recyclerView?.clearOnScrollListeners()
        binding?.recyclerView?.clearOnChildAttachStateChangeListeners()
        binding?.recyclerView?.adapter = null
        menu = null
        binding = null
        layoutManager = null
        lastPlaybackIndex = Int.MIN_VALUE
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the current holder but keeps lastPlaybackIndex.
        currentPlaybackHolder?.stopPlayback()
    }

    /**
     * playback restarts on the same holder that onPause stopped, because lastPlaybackIndex was
     * kept.
     */
    override fun onResume() {
        super.onResume()
        binding?.toolbarDivider?.listener?.dispatchScrollState()
        viewModel.trackReferrer()
        currentPlaybackHolder?.startPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This depends on onCreateView having set the binding; the local name shadows the property
        // for the rest of the method.
        val binding = binding!!

        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
            initialPrefetchItemCount = 6
        }

        binding.lceView.apply {
            // The placeholder shown while loading depends on the section. ALL and POSTS use the
            // entries mock and COMMENTS uses the comments mock. The when is exhaustive, so adding
            // a section forces a choice here.
            loadingType = when (viewModel.section) {
                BookmarksViewModel.Section.ALL,
                BookmarksViewModel.Section.POSTS -> LCEView.LoadingType.EntriesMock
                BookmarksViewModel.Section.COMMENTS -> LCEView.LoadingType.CommentsMock
            }
            setState(LCEView.State.Loading)
            // Two messages are supplied, one for a load failure and one for an empty result. Retry
            // calls reload(true).
            setErrorsAndRetry(
                LCEView.Errors(R.string.load_bookmarks_error, R.string.bookmarks_empty_error),
                { viewModel.reload(true) },
                null
            )
        }
        // Registering the LCE view as an observer lets it follow the view lifecycle, not the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.lceView)

        binding.recyclerView.apply {
            drawSelectorOnTop = true
            selectorBoundsProvider = RecyclerSelectorBounds()
            // The same ConcatAdapter instance is attached again each time the view is recreated.
            adapter = this@BookmarksFragment.adapter
            // No item animator: list updates are applied without change animations.
            itemAnimator = null
            layoutManager = this@BookmarksFragment.layoutManager
            setActivity(requireActivity())
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(avatarScrollListener)
            addOnScrollListener(binding.toolbarDivider.listener)
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnChildAttachStateChangeListener(RecyclerAttachListener(this@BookmarksFragment))
        }

        binding.refreshLayout.apply {
            // Pull-to-refresh goes through refresh(), while the error retry uses reload(true).
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.colorPrimary)
        }

        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        // The bottom navigation bar is looked up in the activity, not in this fragment's layout.
        setupSnackbarDelegate(viewModel, binding.root, requireActivity().findViewById(R.id.bottomNavBar))
        setupDonationDelegate(viewModel)
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Bookmarks)

        // Each collector runs in its own child coroutine while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished observeLoaderData call when newer loader
                // data arrives.
                launch { viewModel.loaderData.collectLatest { observeLoaderData(it) } }
                launch { collectLoaderState() }
                launch { collectCanLoadMore() }
                launch { collectPushSuggestions() }
                launch { collectLinks() }
                launch { collectCopies() }
                launch { collectMenus() }
                launch { collectScrollToTop() }
            }
        }
    }

    /**
     * Null entries from createSnackbarItems are dropped before the snackbar is shown against the
     * bottom navigation bar.
     */
    internal fun showSnackbar(text: Text, icon: Int?) {
        val items = requireContext().createSnackbarItems(text, icon).filterNotNull()
        showShortSnackbar(items, R.id.bottomNavBar)
    }

    /**
     * Online status is read from the injected NetworkManager on each call.
     */
    internal fun isOnline(): Boolean = networkManager.isOnline()

    // Switches playback to the playable item that becomes current while scrolling.
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            // The playback index changes only while this check passes, so scroll events outside it
            // leave playback alone.
            if (recyclerView.isResumed().booleanOrFalse()) {
                val newPlaybackIndex = scrollCalculator.computeScrollPosition(event)
                // The old holder is resolved from lastPlaybackIndex, so it is stopped before the
                // index changes and the new one started after.
                if (newPlaybackIndex != lastPlaybackIndex) {
                    currentPlaybackHolder?.stopPlayback()
                    lastPlaybackIndex = newPlaybackIndex
                    currentPlaybackHolder?.startPlayback()
                }
            }
        }
    }
}

package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint(Fragment::class)
class BookmarksFragment : Hilt_BookmarksFragment() {

    @Inject
    lateinit var configuration: FlavorConfiguration

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    private var binding: FragmentLceInnerBinding? = null
    internal lateinit var menu: OsnovaMenu

    private val viewModel: BookmarksViewModel by viewModels()
    /**
     * Lazy adapters belong to the fragment instance, not the view, so they are reused when the
     * view is recreated.
     */
    internal val loadingAdapter by lazy { BookmarksAdapterProvider(this).invoke() }

    internal val entriesAdapter by lazy { BookmarksEntriesAdapter(this) }
    /**
     * Entries come first, so the loading adapter's items always appear after the entries.
     */
    internal val adapter by lazy { ConcatAdapter(entriesAdapter, loadingAdapter) }
    private val scrollCalculator = ScrollCalculator()

    // Int.MIN_VALUE means no item has been picked for playback yet
    private var lastPlaybackIndex = Int.MIN_VALUE
    internal var layoutManager: CustomLinearLayoutManager? = null

    /**
     * This is recomputed on every read from lastPlaybackIndex and the current RecyclerView, so it
     * always reflects the latest index rather than a cached holder.
     */
    internal val currentPlaybackHolder: PlayableViewHolder? get() = scrollCalculator.findPlayableViewHolder(lastPlaybackIndex, binding?.recyclerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addBackPressedCloseHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLceInnerBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * After this the binding is null, so any binding!! access outside the view lifecycle throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Decorations and scroll listeners are detached while the binding still exists, before it
        // is cleared below.
        binding!!.recyclerView.removeItemDecorations()
        binding!!.recyclerView.removeOnScrollListeners()

        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Pausing stops the current holder but keeps lastPlaybackIndex, so scrolling back to the
        // same item does not count as a change.
        currentPlaybackHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()

        binding!!.toolbarDivider.listener.checkDivider()

        (viewModel.analyticsManager as AnalyticsManagerImpl).referrer.type = Referrer.Type.BOOKMARKS

        // Posted to the view's queue, so viewModel.onResume runs after this callback returns; if
        // the view is already gone it is skipped.
        view?.post { viewModel.onResume() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            smoothScrollDuration = 6
        }

        binding!!.lceView.loadingType = when (viewModel.sectionLiveData.value) {
            BookmarksViewModel.Section.ALL,
            BookmarksViewModel.Section.ENTRIES -> LCEView.LoadingType.EntriesMock
            BookmarksViewModel.Section.COMMENTS -> LCEView.LoadingType.CommentsMock
        }
        binding!!.lceView.setErrorsAndRetry(
            LCEView.Errors(
                R.string.load_bookmarks_error,
                R.string.bookmarks_empty_error,
                null
            ),
            { viewModel.refresh() },
            null
        )

        binding!!.recyclerView.apply {
            setDrawSelectorOnTop(true)
            setSelectorBoundsProvider(BookmarksSelectorBoundsProvider())
            adapter = this@BookmarksFragment.adapter
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            layoutManager = this@BookmarksFragment.layoutManager
            setActivity(requireActivity())
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(avatarScrollListener)
            addOnScrollListener(binding!!.toolbarDivider.listener)

            addItemDecoration(AppItemDecoration(requireContext()))
            j(BookmarksRecyclerViewListener(this@BookmarksFragment))
        }

        binding!!.rootView.apply {
            setOnRefreshListener { viewModel.swipeToRefresh() }

            setColorSchemeResources(R.color.colorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.progressBgColor)
            setSwipeAnimations((configuration as FlavorConfigurationImpl).getDefaultValues())
        }

        viewLifecycleOwner.lifecycle.addObserver(binding!!.lceView)

        // Collecting only while RESUMED stops state handling when paused. collectLatest cancels an
        // unfinished handler as soon as a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateFlow.collectLatest(BookmarksFlowCollector(this@BookmarksFragment))
            }
        }

        // Each observer runs in its own child coroutine, so one suspending collector cannot block
        // the rest. All are cancelled when the view stops and are relaunched when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(block = BookmarksObserver1(this@BookmarksFragment))
                launch(block = BookmarksObserver2(this@BookmarksFragment))
                launch(block = BookmarksObserver3(this@BookmarksFragment))
                launch(block = BookmarksObserver4(this@BookmarksFragment))
                launch(block = BookmarksObserver5(this@BookmarksFragment))
                launch(block = BookmarksObserver6(this@BookmarksFragment))
                launch(block = BookmarksObserver7(this@BookmarksFragment))
                launch(block = BookmarksObserver8(this@BookmarksFragment))
                launch(block = BookmarksObserver9(this@BookmarksFragment))
                launch(block = BookmarksObserver10(this@BookmarksFragment))
            }
        }

        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupSnackbarDelegate(viewModel)
        setupDonationDelegate(viewModel)
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Bookmarks)
    }

    internal fun showSnackbar(text: Text.Resource, icon: Int?) {
        val items = requireContext().createSnackbarItems(text, icon)
        showShortSnackbar(items, R.id.rootView)
    }

    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)

            // While the RecyclerView is not resumed, scrolling neither moves the playback index
            // nor starts or stops any holder.
            if (recyclerView.isResumed().booleanOrFalse) {
                val newPlaybackIndex = scrollCalculator.computeScrollPosition(event)

                // Order matters here: the old holder is resolved from lastPlaybackIndex, so it
                // must be stopped before the index changes, and the new one started only after.
                if (newPlaybackIndex != lastPlaybackIndex) {
                    currentPlaybackHolder?.stopPlayback()
                    lastPlaybackIndex = newPlaybackIndex
                    currentPlaybackHolder?.startPlayback()
                }
            }
        }
    }

    companion object
}

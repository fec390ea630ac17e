package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import ru.galnelio.osnova.view.fragment.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog_impl.PushSuggestionApiImpl
import ru.galnelio.osnova.Main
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
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@AndroidEntryPoint(BaseFragment::class)
class SubsiteEntriesFragment : SubsiteChildFragment, Hilt_SubsiteEntriesFragment(R.layout.fragment_list_inside) {

    @Inject lateinit var factory: SubsiteEntriesModel.Factory

    @Inject lateinit var networkManager: NetworkManager

    @Inject lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject lateinit var avatarScrollListener: AvatarScrollListener

    @Inject lateinit var contentViewScrollListener: ContentViewScrollListener

    /**
     * The arguments must hold all three keys with these exact types. Otherwise the first read
     * throws.
     */
    private val subsiteId by lazy { requireArguments()[KEY_SUBSITE_ID] as Int }
    private val subsiteSorting by lazy { requireArguments()[KEY_SUBSITE_SORTING] as SubsiteEntriesModel.Sorting }
    private val subtype by lazy { requireArguments()[KEY_SUBTYPE] as String }

    private val viewModel by viewModels<SubsiteEntriesModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory always builds SubsiteEntriesModel from
                // the fragment arguments.
                return factory.create(subsiteId, subsiteSorting) as T
            }
        }
    }

    private var binding: FragmentListInsideBinding? = null

    private var menu: OsnovaMenu? = null

    private var layoutManager: CustomLinearLayoutManager? = null

    private val adapter by lazy {
        ListAdapterWithFooter(
            delegates = listOf(
                donationDelegate(),
                loaderDelegate(),
                errorDelegate(),
                footerErrorDelegate(),
                postDelegate {
                    showPostShareMenu(view, it)
                    avatarScrollListener.registerScrollTarget(view)
                },
                voteDelegate(),
                journalDelegate(),
                selectionDelegate { scrollCalculator.selectionPending = true },
                teamDelegate {
                    // A URL with no deeplink path opens externally, and the lambda returns without
                    // starting Main.
                    val deeplink = deeplinkPathForUrl(url = it)
                        ?: run {
                            requireContext().openExternalLink(it)
                            return@teamDelegate
                        }

                    Main.startMainWithLink(requireContext(), deeplink, withExit = true)
                }
            )
        )
    }

    private val scrollCalculator = ScrollCalculator()
    /**
     * Int.MIN_VALUE means nothing is playing yet, so the first real position from
     * computeScrollPosition counts as a change and starts playback.
     */
    private var playingPosition: Int = Int.MIN_VALUE

    override fun reloadItems() {
        viewModel.loader.load(false)
    }

    override fun shouldBlockBack(): Boolean {
        // Back is always consumed here, so pressing it scrolls the list to the top instead of
        // leaving.
        binding!!.recyclerView.scrollToPosition(0)
        return true
    }

    private val currentPlayableViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingPosition, binding?.recyclerView)

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter lives as long as the fragment, not the view, so its layouts are
        // refreshed here before the binding is dropped.
        adapter.refreshLayouts()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        adapter.detachVisibleHolders()
        // This must run while binding is still set. After onDestroyView the lookup gets a null
        // RecyclerView and finds no holder to stop.
        currentPlayableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachVisibleHolders()
        // Posting delays the refresh until after the pending layout pass, so it runs against
        // laid-out children.
        view?.post { adapter.refreshLayouts() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListInsideBinding.bind(view)

        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            initialPrefetchItemCount = 6
        }

        binding!!.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                moveDuration = 100
                addDuration = 100
                removeDuration = 80
                changeDuration = 100
            }

            drawSelectorOnTop = true
            // The selector spans from the first to the last of the current views,
            // falling back to the given view's own edges
            selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun calculateBounds(currentViews: List<View>, selectedView: View?, outRect: Rect?) {
                    val top = currentViews.firstOrNull()?.top ?: selectedView?.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: selectedView?.bottom
                    // If any value is missing, outRect is left as the caller passed it.
                    if (selectedView != null && top != null && bottom != null && outRect != null) {
                        outRect.set(selectedView.left, top, selectedView.right, bottom)
                    }
                }
            }
            adapter = this@SubsiteEntriesFragment.adapter
            layoutManager = this@SubsiteEntriesFragment.layoutManager
            setActivity(requireActivity())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(avatarScrollListener)

            // Only "PERSONAL_BLOG" maps to USER_BLOG. Any other subtype, including an unknown one,
            // is tracked as SUBSITE.
            contentViewScrollListener.feedType = when (subtype) {
                "PERSONAL_BLOG" -> AnalyticsManager.FeedType.USER_BLOG
                else -> AnalyticsManager.FeedType.SUBSITE
            }
            addOnScrollListener(contentViewScrollListener)

            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val attachedViewHolder = binding!!.recyclerView.findContainingViewHolder(view)
                    // A holder reattached from the recycled pool could still be playing. Only
                    // PlaybackScrollListener may start playback, and only for the computed
                    // position.
                    if (attachedViewHolder is PlayableViewHolder) attachedViewHolder.stopPlayback()
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
        }

        observeViewModel(viewModel)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // even though the adapter outlives it.
        viewModel.entries.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.state.observe(viewLifecycleOwner) { adapter.setFooterState(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED. They are cancelled below
            // that state and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.inAppToast.collect(::showInAppToast) }
                launch {
                    viewModel.menuFlow.collect { entryMenu ->
                        if (menu == null) {
                            menu = OsnovaMenu(binding!!.rootView)
                        }
                        menu?.apply {
                            dismissListener = { result -> viewModel.onMenuResult(entryMenu, result) }
                            show(anchor = entryMenu.anchor, items = entryMenu.items)
                        }
                    }
                }
                launch { viewModel.externalLinkFlow.collect { context?.openExternalLink(it) } }
                launch { viewModel.snackbarFlow.collect { showShortSnackbar(it, R.id.snackbar_container) } }
                launch { viewModel.pushSuggestionFlow.collect { (pushSuggestionApi as PushSuggestionApiImpl).showDialogIfNeeded(parentFragmentManager, it) } }
                launch {
                    viewModel.commentsCountFlow.collect {
                        showToast(
                            getString(
                                R.string.new_comments_founded_tmpl,
                                it.plural(resources.getStringArray(R.array.comments_plurals), null, true)
                            )
                        )
                    }
                }
                launch { viewModel.linkFlow.collect { Main.startMainWithLink(requireContext(), it, withExit = true) } }
                launch {
                    viewModel.shareFlow.collect { link ->
                        ShareHelper.copyDecodedText(requireContext(), link) {
                            showToast(it, R.drawable.toast_copy)
                        }
                    }
                }
            }
        }
        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)
    }

    companion object {
        private const val KEY_SUBSITE_ID: String = "subsiteId"
        private const val KEY_SUBSITE_SORTING = "subsiteSorting"
        private const val KEY_SUBTYPE = "subtype"
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrollEvent = ScrollEvent(recyclerView, layoutManager)

            // Playback only switches while the view reports itself resumed. Scroll events outside
            // that state leave playingPosition unchanged.
            if (recyclerView.isResumed.orFalse()) {
                val newPosition = scrollCalculator.computeScrollPosition(scrollEvent)

                // Stop the old holder before updating playingPosition. currentPlayableViewHolder
                // is looked up from playingPosition, so swapping these lines would stop the new
                // holder instead of the old one.
                if (newPosition != playingPosition) {
                    currentPlayableViewHolder?.stopPlayback()
                    playingPosition = newPosition
                    currentPlayableViewHolder?.startPlayback()
                }
            }
        }
    }
}

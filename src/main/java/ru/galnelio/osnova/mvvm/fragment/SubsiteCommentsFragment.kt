package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListInsideBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.navigateToDestination
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.navigateWithOptions
import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView
import unnamed.SubsiteCommentsSupplier

@AndroidEntryPoint(BaseFragment::class)
class SubsiteCommentsFragment : Hilt_SubsiteCommentsFragment(R.layout.fragment_list_inside), SubsiteChildFragment {
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            // Scroll events are ignored unless the view reports itself resumed, so nothing starts
            // playing in the background.
            if (!(recyclerView.isResumed.booleanOrFalse)) return
            val scrollPosition = scrollCalculator.computeScrollPosition(event)
            // Unchanged position means the current item keeps playing. Otherwise stop runs before
            // playingPosition changes, because currentPlayableHolder is looked up from
            // playingPosition: stop hits the old holder and start hits the new one.
            if (scrollPosition == playingPosition) return
            currentPlayableHolder?.stopPlayback()
            playingPosition = scrollPosition
            currentPlayableHolder?.startPlayback()
        }
    }

    @Inject lateinit var factory: SubsiteCommentsModel.Factory

    @Inject lateinit var pushSuggestionApi: PushSuggestionApi
    @Inject lateinit var networkManager: NetworkManager

    private var binding: FragmentListInsideBinding? = null

    override fun reloadItems() {
        viewModel.reload()
    }

    /**
     * Always reports the back press as handled.
     */
    override fun shouldBlockBack(): Boolean {
        binding!!.recyclerView.o0(0)
        return true
    }

    /**
     * Read once on first use. It throws if the fragment has no arguments or "subsiteId" is missing
     * or not an Int.
     */
    private val subsiteId: Int by lazy {
        requireArguments()["subsiteId"] as Int
    }

    /**
     * The factory ignores modelClass and always builds a SubsiteCommentsModel for this subsiteId;
     * the cast is unchecked.
     */
    private val viewModel by viewModels<SubsiteCommentsModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create(subsiteId) as T
            }
        }
    }

    private val adapter: ListAdapterWithFooter by lazy { SubsiteCommentsSupplier(this)() }
    /**
     * Int.MIN_VALUE is the starting value, so any other computed position on the first scroll
     * starts playback.
     */
    private var playingPosition = Int.MIN_VALUE

    /**
     * Looked up again on every access rather than cached, so it always follows playingPosition and
     * the current binding.
     */
    private val currentPlayableHolder: PlayableViewHolder?
        get() = scrollCalculator
            .findPlayableViewHolder(playingPosition, binding?.recyclerView)
    private val scrollCalculator = ScrollCalculator()

    /**
     * binding is cleared after the view is gone, so any binding!! access after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        adapter.refreshLayouts()
        binding = null
    }

    /**
     * Holders are detached first, then the playing item is stopped, so nothing keeps playing while
     * paused.
     */
    override fun onPause() {
        super.onPause()
        adapter.detachVisibleHolders()
        currentPlayableHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachVisibleHolders()
        // Posted to the view's queue so it runs after onResume returns; it is skipped when there
        // is no view.
        view?.post { adapter.deferredRefreshLayouts() }
    }

    private var layoutManager: CustomLinearLayoutManager? = null

    private var contextMenu: OsnovaMenu? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListInsideBinding.bind(view)

        layoutManager = CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
            C = 6
            z0()
        }
        val itemDecoration = object : ItemDecoration(requireContext()) {
            override fun createDefaultPayload(type: Int, height: Long) = when (type) {
                362242442 -> DividerPayload(
                    type = type,
                    height = height,
                    gravity = 3,
                    defaultWidth = defaultHeight,
                    borderColor = R.color.decoration_divider
                )
                else -> super.createDefaultPayload(type, height)
            }
        }

        binding!!.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                f = 100
                c = 100
                e = 100
                d = 80
            }
            setDrawSelectorOnTop(true)
            setSelectorBoundsProvider(object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(currentViews: List<View>, container: View?, outBounds: Rect?) {
                    // Falls back to the container's edges when there are no current views.
                    // outBounds is left untouched unless every value is present.
                    val top = currentViews.firstOrNull()?.top ?: container?.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: container?.bottom
                    if (container != null && top != null && bottom != null && outBounds != null) {
                        outBounds.set(container.left, top, container.right, bottom)
                    }
                }
            })

            adapter = this@SubsiteCommentsFragment.adapter
            layoutManager = this@SubsiteCommentsFragment.layoutManager
            setActivity(requireActivity())
            addOnScrollListener(PlaybackScrollListener())
            addItemDecoration(itemDecoration)
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // A playable item leaving the window must not keep playing
                override fun onChildViewDetachedFromWindow(view: View) {
                    val holder = binding!!.recyclerView.findContainingViewHolder(view)

                    (holder as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewAttachedToWindow(view: View) {}
            })
        }

        observeViewModel(viewModel)

        // Collectors run only while the view is at least STARTED; they are cancelled on stop and
        // restarted on start, so events are not handled in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine because collect suspends, and one collector
                // would otherwise block the rest.
                launch {
                    viewModel.snackbarMessages.collect { messages ->
                        showShortSnackbar(messages, 2131362110)
                    }
                }
                launch {
                    viewModel.pushSuggestionEvents.collect {
                        pushSuggestionApi.show(parentFragmentManager, PushSuggestionType.LIKE)
                    }
                }
                launch {
                    viewModel.contextMenus.collect(::showContextualMenu)
                }
                launch {
                    viewModel.screenEvents.collect { data ->
                        when (data) {
                            is ScreenData.ById -> findNavController()
                                .navigateToDestination(data.destinationId, data.args)
                            is ScreenData.ByNavDirections -> findNavController()
                                .navigateWithOptions(data.directions, data.navOptions)
                            ScreenData.Back -> findNavController().h()
                        }
                    }
                }
                launch {
                    // A missing commentId is passed as 0L.
                    viewModel.entryOpenEvents.collect { entry ->
                        findNavController().navigateWithDefaultOptions(
                            GraphsDirections.actionToEntry(entry.key, entry.type.ordinal, entry.commentId ?: 0L)
                        )
                    }
                }
                launch {
                    viewModel.urlOpenEvents.collect { url ->
                        Main.openLink(requireContext(), url, true)
                    }
                }
                launch {
                    viewModel.shareTexts.collect { text ->
                        ShareHelper.shareText(requireContext(), text) { messageRes ->
                            showMessage(messageRes, 2131231593)
                        }
                    }
                }
            }
        }

        // Observers are bound to the view lifecycle, so they stop before onDestroyView clears
        // binding.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding!!.progressBar.isVisible = isLoading
        }
        viewModel.errorState.observe(viewLifecycleOwner) { isError ->
            binding!!.loadErrorText.isVisible = isError
        }

        setupDonationDelegate(viewModel)
    }

    private fun showContextualMenu(menu: Menu) {
        // The menu is created once and reused. The click handler is set again on every show.
        if (contextMenu == null) {
            contextMenu = OsnovaMenu(binding!!.root)
        }
        contextMenu?.onItemClick = { item -> viewModel.onMenuItemClick(item) }
        contextMenu?.show(menu.items, menu.anchor)
    }

    companion object
}

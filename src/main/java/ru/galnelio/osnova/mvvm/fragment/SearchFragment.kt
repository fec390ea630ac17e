/*
 * Shows a search screen in which a query typed in the toolbar, or passed in as an argument, is
 * sent to SearchModel, and the model's list items, loading states and one-off events are drawn
 * into a RecyclerView with a footer and a state view. Scrolling drives two jobs: asking the model
 * for the next page near the end of the list, and choosing which playable row should play media.
 * The view binding, the layout manager and the context menu live only between onViewCreated and
 * onDestroyView, and are cleared there. Hilt fills the injected fields before the lazy viewModel
 * first reads factory.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.activity.ktx.hideKeyboard
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.livedata.EventObserver
import ru.galnelio.core_utils.types.tint.ktx.pluralize
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.delegate.postActions.ktx.bindPostActionsDelegate
import ru.galnelio.osnova.delegate.postHide.ktx.bindPostHideDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.bindPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.hideSoftKeyboard
import ru.galnelio.osnova.ktx.isFullyVisible
import ru.galnelio.osnova.ktx.navigateSafe
import ru.galnelio.osnova.ktx.showKeyboard
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.model.SearchModel
import ru.galnelio.osnova.mvvm.model.SubsitesByTagModel
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.util.MediaMenuDialogManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(
    R.layout.fragment_list_v2
) {
    /**
     * The three values come from the fragment arguments: the title resource, the search type and
     * an optional starting query.
     */
    private val titleRes: Int by argumentDelegate()
    private val searchType: Int by argumentDelegate()
    private val searchText: String? by argumentDelegate()

    private var _viewBinding: FragmentListV2Binding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, so delayed callbacks use
     * _viewBinding with null checks instead.
     */
    private val viewBinding get() = checkNotNull(_viewBinding)

    private var contextMenu: OsnovaMenu? = null
    /**
     * The three scroll fields are written only while scrolling down and are read only by the
     * load-more check in the same listener.
     */
    private var scrollBoundsTop = 0
    private var scrollFirstVisible = 0
    private var scrollBoundsHeight = 0
    private var layoutManager: LinearLayoutManager? = null

    @Inject
    lateinit var factory: SearchModel.Factory

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    private val fragmentTag by lazy { SearchFragment::class.java.simpleName }
    private val viewModel by viewModels<SearchModel> { factory }
    /**
     * Scoped to the activity, so a subsite chosen here is seen by other screens that share that
     * model.
     */
    private val selectShareViewModel by activityViewModels<SubsitesByTagModel.SelectShareViewModel>()
    /**
     * Guards loadMore: it is set false before each request and set back to true by refreshState
     * once the status is no longer RUNNING, so the request is not repeated while a page is
     * loading.
     */
    private var firstLoad = true
    private val listAdapter by lazy { ListAdapterWithFooter() }
    private val scrollCalculator = ScrollCalculator()
    /**
     * Starts at Int.MIN_VALUE, so any real position computed later differs from it and triggers a
     * switch in updatePlayingPosition.
     */
    private var playingPosition = Int.MIN_VALUE
    private val mediaMenuDialogManager = MediaMenuDialogManager(this)
    /**
     * A getter, not a stored value: each read looks up the holder again for the current
     * playingPosition, so its result changes when playingPosition changes.
     */
    private val playableViewHolder get() = scrollCalculator.findPlayableViewHolder(_viewBinding?.recyclerView, playingPosition)

    private fun showContextualMenu(menu: Menu) {
        // The menu is created once per view and reused, but the click listener is replaced on
        // each call so it acts on this menu's entryId.
        contextMenu ?: run {
            contextMenu = OsnovaMenu(viewBinding.root)
        }
        contextMenu?.setOnItemClickListener {
            when (it) {
                PostMenuItemsProvider.Type.COMPLAINT.id -> {
                    viewModel.complainAboutPost(menu.entryId.toInt())
                }
                PostMenuItemsProvider.Type.VOTES.id -> {
                    viewModel.showPostVoters(menu.entryId.toInt())
                }
                PostMenuItemsProvider.Type.HIDE.id -> {
                    viewModel.hidePost(menu.entryId.toInt())
                }
                PostMenuItemsProvider.Type.EDIT.id -> {
                    // bookmarkPost is the delegate's call that opens the editor on the post.
                    viewModel.bookmarkPost(menu.entryId.toInt())
                }
                PostMenuItemsProvider.Type.DELETE.id -> {
                    viewModel.removePost(menu.entryId.toInt())
                }
            }
        }
        contextMenu?.show(menu.items, menu.anchor)
    }

    /**
     * super runs first, but the binding is still used after it; it is nulled last so the getter
     * throws on any later access, and the menu is dropped so the next view builds one on its own
     * root.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().hideKeyboard()
        listAdapter.clear()
        viewBinding.recyclerView.x()
        viewBinding.recyclerView.w()
        contextMenu = null
        layoutManager = null
        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Playback stops when the fragment pauses; onResume starts it again.
        playableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.appBar.listener.reset()
        // Posted to the view's queue so the holder lookup runs after pending layout; when there is
        // no view nothing is posted.
        view?.post {
            showPlayback()
        } ?: Unit
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        _viewBinding = FragmentListV2Binding.bind(view)
        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            Q2(6)
            N1(true)
        }
        (requireActivity() as? Main)?.navigationBar?.visibility = View.VISIBLE

        WCompatUtil
            .Builder(view, viewBinding.stateView, viewBinding.toolbar)
            .build()
        viewBinding.toolbar.apply {
            navigationIcon = DrawableHelper.getTintedDrawable(requireContext(), R.drawable.osnova_theme_ic_nav_back, R.color.osnova_theme_skins_ButtonPrimaryDefault)
            setNavigationIconClickListener {
                navigateBack()
            }
            setTitleText(titleRes)
        }
        viewBinding.recyclerView.apply {
            setDrawSelectorOnTop(true)
            setSelectorBoundsProvider { child, bounds ->
                bounds.set(child.left, child.top, child.right, child.bottom)
            }

            adapter = listAdapter
            layoutManager = this@SearchFragment.layoutManager
            itemAnimator = null
            setActivity(requireActivity())
            n(viewBinding.appBar.listener)
            n(PlaybackScrollListener())
            n(avatarScrollListener)
            j(AppItemDecoration(requireContext()))
            n(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {
                        scrollFirstVisible = this@SearchFragment.layoutManager?.Y() ?: 0
                        scrollBoundsHeight = this@SearchFragment.layoutManager?.a() ?: 0
                        scrollBoundsTop = this@SearchFragment.layoutManager?.n2() ?: 0
                        // Load the next page when close to the end of the list
                        if (firstLoad && scrollFirstVisible + scrollBoundsTop + (if (scrollFirstVisible > 3) 0 else 3) >= scrollBoundsHeight) {
                            firstLoad = false
                            viewModel.loadMore()
                        }
                    }
                }
            })
            l(object : RecyclerView.OnChildAttachStateChangeListener {
                // Looks up the holder of the given view and stops it only if it is a
                // PlayableViewHolder.
                override fun b(view: View) {
                    viewBinding
                        .recyclerView
                        .b0(view)
                        ?.let { it as? PlayableViewHolder }
                        ?.stopPlayback()
                }

                override fun d(view: View) {
                    // Do nothing
                }
            })
        }
        viewBinding.swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener {
                // Pulling to refresh reloads the search; the spinner is cleared by the
                // networkState observer on FAILED or SUCCESS.
                viewModel.refreshSearch()
            }
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
            setSwipeAnimations(flavorConfiguration.swipeAnimations)
        }
        viewBinding.toolbarSearchTextView.visibility = View.GONE
        viewBinding.toolbarSearchEditText.visibility = View.VISIBLE
        viewBinding.toolbarSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The cancel button shows only while the field has text, and setting the text from
                // code also triggers this.
                viewBinding.toolbarSearchCancel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.toolbarSearchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !view.text.isNullOrEmpty()) {
                viewModel.setSearchText(view.text.trim().toString())
                viewBinding.toolbarSearchEditText.hideSoftKeyboard()
                true
            } else {
                false
            }
        }
        searchText?.let { search ->
            search.takeIf(String::isNotEmpty)?.let {
                viewBinding.toolbarSearchEditText.setText(it)
                viewBinding.toolbarSearchEditText.clearFocus()
            }
        }
        viewBinding.toolbarSearchCancel.setOnClickListener {
            viewBinding.toolbarSearchEditText.setText(null) // Clear query
            viewBinding.toolbarSearchEditText.hideSoftKeyboard()
            // Passing null to the model, as well as clearing the field, hides the cancel button
            // through the text watcher.
            viewModel.setSearchText(null)
        }

        // Runs 200 ms later, possibly after the view is gone, which is why it reads _viewBinding
        // with null checks.
        view.postDelayed(
            {
                if (searchText.isNullOrEmpty()) {
                    _viewBinding?.toolbarSearchEditText?.requestFocus()
                    _viewBinding?.toolbarSearchEditText?.showKeyboard()
                }
            },
            200
        )

        bindPostDelegates()
        bindViewModel(viewModel)

        viewModel.listItems.observe(viewLifecycleOwner) {
            listAdapter.setItems(it, true)
        }
        viewModel.networkState.observe(viewLifecycleOwner) {
            when (it.status) {
                BaseViewModel.NetworkState.Status.FAILED -> {
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                    if (it.showRetry) {
                        // A failed load with retry shows an error whose action calls
                        // refreshSearch; a missing message falls back to the given string
                        // resource.
                        viewBinding.stateView.showError(it.message ?: R.string.error_loading_wrong) {
                            viewModel.refreshSearch()
                        }
                    } else {
                        viewBinding.stateView.setMessage(it.message ?: R.string.placeholder_empty)
                    }
                }
                BaseViewModel.NetworkState.Status.RUNNING -> {
                    viewBinding.stateView.showLoading()
                }
                BaseViewModel.NetworkState.Status.SUCCESS -> {
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                    viewBinding.stateView.hide()
                }
                else -> {
                    // Do nothing
                }
            }
        }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            // firstLoad is true again after any status other than RUNNING, which lets the scroll
            // listener ask for the next page.
            firstLoad = it.status != BaseViewModel.NetworkState.Status.RUNNING
            // The footer state is 2 while running, 1 on failure and -1 for any other status.
            listAdapter.setFooterState(
                when (it.status) {
                    BaseViewModel.NetworkState.Status.RUNNING -> 2
                    BaseViewModel.NetworkState.Status.FAILED -> 1
                    else -> -1
                }
            )
        }
        viewModel.subsiteEvents.observe(viewLifecycleOwner, EventObserver<DBSubsite> {
            selectShareViewModel.selectSubsite(it)
        })

        viewModel.sectionScrollEvents.observe(viewLifecycleOwner, EventObserver<Pair<Int, Int>> {
            // The pair's first and second values are passed into the search action around the
            // model's current query.
            findNavController().navigateSafe(GraphsDirections.actionSearch(it.first, viewModel.searchText, it.second))
        })

        viewModel.mediaEvents.observe(viewLifecycleOwner, EventObserver<MediaItem> {
            mediaMenuDialogManager.show(it, flavorConfiguration.appName)
        })

        viewModel.shareEvents.observe(viewLifecycleOwner, EventObserver<Int> {
            // For id 42 the shared text is the configured base URL followed by /42.
            ShareHelper.shareText(requireActivity(), flavorConfiguration.baseUrl + "/" + it)
            analyticsManager.logEvent("article_share")
        })

        viewModel.positionEvents.observe(viewLifecycleOwner, EventObserver<Int> { days ->
            showMessage(
                getString(
                    R.string.message_user_banned,
                    days.pluralize(resources.getStringArray(R.array.days_plural))
                )
            )
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again each time the view lifecycle reaches STARTED, so the suggestion check
            // repeats after the screen returns to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pushSuggestionApi.showIfNeeded(this@SearchFragment, fragmentTag)
            }
        }

        viewModel.textEvents.observe(viewLifecycleOwner, EventObserver<String> {
            Main.openLink(requireContext(), it)
        })

        viewModel.linkEvents.observe(viewLifecycleOwner, EventObserver<String> { link ->
            ShareHelper.copyToClipboard(requireContext(), link) { message ->
                showMessage(message)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Menu events are collected only while STARTED; collection is cancelled on stop and
            // restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.contextMenuEvents.collect {
                    showContextualMenu(it)
                }
            }
        }
    }

    private fun bindPostDelegates() {
        bindPostHideDelegate(this, viewModel)
        bindPostShareMenuDelegate(this, viewModel)
        bindPostActionsDelegate(this, viewModel)
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            ScrollEvent(recyclerView, layoutManager)
                .also {
                    // A new position is computed only when the list is fully visible; a null list
                    // counts as not visible through orFalse.
                    if (it.recyclerView?.isFullyVisible.orFalse()) {
                        updatePlayingPosition(scrollCalculator.calculatePlayablePosition(it))
                    }
                }
        }

        fun updatePlayingPosition(position: Int) {
            // Order matters because playableViewHolder reads playingPosition: the old holder is
            // stopped, the position changes, and only then is the new holder started.
            if (position != playingPosition) {
                playableViewHolder?.stopPlayback()
                playingPosition = position
                playableViewHolder?.startPlayback()
            }
        }
    }

    private fun showPlayback() {
        // When no holder matches the stored position, such as on the first resume while it is
        // still Int.MIN_VALUE, it falls back to a position taken from the layout manager, or 0
        // when there is none.
        if (playableViewHolder == null) {
            playingPosition = layoutManager?.n2() ?: 0
        }
        playableViewHolder?.startPlayback()
    }
}

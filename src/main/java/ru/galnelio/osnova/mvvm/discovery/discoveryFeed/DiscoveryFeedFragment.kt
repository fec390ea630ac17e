/*
 * Shows the discovery feed as a list fed by the view model and plays media in one list item at a
 * time, picked by scroll position. The binding, the layout manager and currentPosition are shared
 * by the resume, pause and scroll code to find the item holding the player. The list adapter
 * belongs to the fragment itself, so it outlives each view. onCreateView must set the binding
 * before onViewCreated uses it, and onDestroyView clears every reference tied to the view.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.osnova.Main
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ContentViewScrollListener
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentDiscoveryFeedBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@AndroidEntryPoint(Fragment::class)
class DiscoveryFeedFragment : Hilt_DiscoveryFeedFragment() {

  @Inject
  lateinit var pushSuggestionApi: PushSuggestionApi

  @Inject
  lateinit var systemBarSettings: SystemBarSettings

  @Inject
  lateinit var avatarScrollListener: AvatarScrollListener

  @Inject
  lateinit var contentViewScrollListener: ContentViewScrollListener


  /**
   * These three point into the current view and are set back to null in onDestroyView.
   */
  private var contextualMenu: OsnovaMenu? = null
  private var binding: FragmentDiscoveryFeedBinding? = null
  private var layoutManager: LinearLayoutManager? = null
  val viewModel by viewModels<DiscoveryFeedViewModel>()
  private val scrollCalculator = ScrollCalculator()

  /**
   * A recreated view gets this same adapter again, so it is released in onDestroy and not in
   * onDestroyView.
   */
  private val adapter: ListAdapter by lazy { ListAdapter() }

  // Int.MIN_VALUE means no item has been chosen for playback yet
  private var currentPosition: Int = Int.MIN_VALUE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    addBackPressedCallback()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDiscoveryFeedBinding.inflate(inflater)
    return binding!!.root
  }

  override fun onDestroy() {
    adapter.release()
    super.onDestroy()
  }

  override fun onDestroyView() {
    binding = null
    contextualMenu = null
    layoutManager = null
    super.onDestroyView()
  }

  override fun onPause() {
    // Tells the visible items they are hidden and stops the playing item before the fragment
    // pauses.
    adapter.dispatchVisibleItemsHidden()
    getPlayableViewHolder()?.stopPlayback()
    super.onPause()
  }

  override fun onResume() {
    adapter.dispatchVisibleItemsShown()
    viewModel.analyticsManager.referrer.update(Referrer.Type.DISCOVERY)
    // Runs 100 ms later, when the list should already have laid out its items. If no playable
    // holder is found at currentPosition, for example while it is still Int.MIN_VALUE, the first
    // visible position is used. It falls back to 0 when the layout manager is null.
    view?.postDelayed({
      if (getPlayableViewHolder() == null) {
        currentPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
      }
      getPlayableViewHolder()?.startPlayback()
    }, 100L)
    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.secondRecyclerView.apply {
      // With no item animator, list updates are applied without change animations.
      itemAnimator = null
      adapter = this@DiscoveryFeedFragment.adapter
      // The layout manager is also kept in a field, so onResume and PlaybackScrollListener can
      // read visible positions from it.
      layoutManager = LinearLayoutManager(context).also { this@DiscoveryFeedFragment.layoutManager = it }
      addItemDecoration(AppItemDecoration(requireContext()))
      drawSelectorOnTop = true
      addOnScrollListener(avatarScrollListener)
      contentViewScrollListener.feedType = AnalyticsManager.FeedType.DISCOVERY
      addOnScrollListener(contentViewScrollListener)
      addOnScrollListener(PlaybackScrollListener())
      selectorBoundsProvider = SelectorBoundsProvider()
    }
    systemBarSettings.showBottomNavigation()
    setupDonationDelegate(viewModel)
    setupPostShareMenuDelegate(viewModel)
    setupPostActionsDelegate(viewModel)
    binding!!.root.run {
      setupSnackbarDelegate(viewModel, this, (requireActivity() as? Main)?.getBottomNavBar())
    }
    // repeatOnLifecycle cancels these collectors when the view stops and starts them again when it
    // starts. Each flow runs in its own launch, so one waiting collector does not block the
    // others.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.itemsFlow.collect {
            adapter.updateItems(-1, it, true)
          }
        }
        launch {
          viewModel.publicRetryFlow.collect {
            pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, it)
          }
        }
        launch {
          viewModel.publicEventFlow.collect {
            showContextualMenu(it)
          }
        }
        launch {
          viewModel.publicRefreshFlow.collect { openExternalLink(requireContext(), it) }
        }
      }
    }
  }

  /**
   * Returns null once the binding is cleared, so calls made after the view is destroyed do
   * nothing.
   */
  fun getPlayableViewHolder(): PlayableViewHolder? {
    return scrollCalculator.findPlayableViewHolder(currentPosition, binding?.secondRecyclerView)
  }

  private fun showContextualMenu(menu: Menu) {
    // One menu is created lazily per view and reused for every show.
    if (contextualMenu == null) {
      // The menu is attached to the current root view and is cleared along with it in
      // onDestroyView.
      contextualMenu = OsnovaMenu(binding!!.root)
    }

    // The listener is replaced on each show, so a tapped item acts on the latest menu's post.
    contextualMenu?.onItemClickListener = {
      viewModel.onMenuItemClicked(menu.id.toInt(), it)
    }
    contextualMenu?.show(menu.point, menu.items)
  }

  /**
   * Switches playback only when the computed position changes. The old holder is stopped before
   * currentPosition changes, because getPlayableViewHolder looks up the holder by that field. For
   * example, moving from position 3 to 4 stops the holder at 3, sets 4, then starts the holder at
   * 4.
   */
  private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val event = ScrollEvent(recyclerView, layoutManager)
      // A null result counts as false, so while the list is not resumed, scrolling does not switch
      // playback.
      if (recyclerView.isResumed().booleanOrFalse()) {
        scrollCalculator.computeScrollPosition(event).let {
          if (it != currentPosition) {
            getPlayableViewHolder()?.stopPlayback()
            currentPosition = it
            getPlayableViewHolder()?.startPlayback()
          }
        }
      }
    }
  }

  /**
   * The selector runs from the top of the first current view to the bottom of the last one, using
   * the selected view's own edges when the list is empty. Its width always comes from the selected
   * view. For example, views spanning 100 to 400 give the bounds left, 100, right, 400.
   */
  private class SelectorBoundsProvider : OsnovaRecyclerView.SelectorBoundsProvider {
    override fun computeSelectorBounds(
      currentViews: List<View>,
      selectedView: View,
      bounds: Rect
    ) {
      val top: Int? =
        currentViews.firstOrNull()?.top ?: selectedView?.top
      val bottom: Int? = currentViews.lastOrNull()?.bottom ?: selectedView?.bottom
      // If either edge is missing, bounds is left as it was.
      if (top != null && bottom != null) {
        bounds.set(selectedView.left, top, selectedView.right, bottom)
      }
    }
  }
}

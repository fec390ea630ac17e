/*
 * Connects SubsiteFragment to its view model's flows: observeLifecycle reruns launchObservers each
 * time the view lifecycle reaches STARTED. Each run starts one child coroutine per flow or
 * observer, and all of them are cancelled together when the lifecycle drops below STARTED.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

// Relaunches the observers each time the view lifecycle reaches STARTED.
internal suspend fun SubsiteFragment.observeLifecycle(fragment: SubsiteFragment) =
  viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { launchObservers(fragment) }

/**
 * All seven launches are children of the repeatOnLifecycle scope, so they collect at the same time
 * and none outlives a stop.
 */
private fun CoroutineScope.launchObservers(fragment: SubsiteFragment) {
  launch {
    fragment.viewModel.contextualMenuFlow.collect {
      // Binding exists whenever a menu event arrives: collection stops with the view.
      fragment.binding.root.let { view ->
        val menu = OsnovaMenu(view)
        // When the menu is dismissed, the fragment's onContextualMenuItemClick is called through a
        // bound reference.
        menu.dismissListener = fragment::onContextualMenuItemClick
        menu.show(it.point, it.items)
      }
    }
  }
  launch {
    fragment.viewModel.shareLinkFlow.collect {
      ShareHelper.shareText(fragment.requireContext(), it)
    }
  }
  launch { fragment.observeSubsite() }
  launch { fragment.observeTabs() }
  launch { fragment.observeAddPostButton() }
  launch { fragment.observeRefreshingFlow() }
  launch { fragment.viewModel.loading.collect(SubsiteFragmentBlogLoadingCollector(fragment)) }
}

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
 * All collectors share this scope, so they stop together when the view drops below STARTED and
 * restart as fresh collections.
 */
private fun CoroutineScope.launchObservers(fragment: SubsiteFragment) {
  launch {
    fragment.viewModel.contextualMenuFlow.collect {
      // Binding must be non-null whenever a menu event arrives; the !! throws otherwise.
      fragment.binding!!.root.let { view ->
        val menu = OsnovaMenu(view)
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
  launch { observeLabel3(fragment) }
  launch { observeLabel4(fragment) }
  launch { observeLabel5(fragment) }
  launch { observeLabel6(fragment) }
  launch { observeLabel7(fragment) }
}

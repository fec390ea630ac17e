/*
 * Turns each LoaderStates snapshot into UI updates. The source state decides whether
 * pull-to-refresh is enabled and which LCE state is shown, and the append state alone picks the
 * footer state. The reload and refresh flags combine the refresh-network and source states, so it
 * is enough for either one to be loading.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.loader.LoaderStates
import ru.galnelio.osnova.view.LCEView
import timber.log.Timber

// Applies the loader states to the refresh layout, the LCE view and the footer adapter
internal class HomeChildLoaderStatesCollector(
  private val fragment: HomeChildFragment
) : suspend (LoaderStates) -> Unit {
  /**
   * Needs fragment.binding to be non-null, because each !! access throws once the binding has been
   * cleared.
   */
  public override suspend fun invoke(value: LoaderStates) {
    val refreshState: LoaderState = value.refreshNetworkState
    val sourceState: LoaderState = value.sourceState
    val appendState: LoaderState = value.appendNetworkState
    // A reload shows the full-screen loading state, while a plain refresh only spins the swipe
    // indicator. For example, a refresh that is Loading with isReload false, while the source is
    // not loading, gives isReload false and isRefresh true.
    val isReload: Boolean = refreshState is LoaderState.Loading && refreshState.isReload
        || sourceState is LoaderState.Loading && sourceState.isReload
    val isRefresh: Boolean = refreshState is LoaderState.Loading && !refreshState.isReload
        || sourceState is LoaderState.Loading && !sourceState.isReload
    Timber.tag("HomeChildFragment").d("-1 isReload: $isReload, isRefresh: $isRefresh")
    Timber.tag("HomeChildFragment").d("0 ${fragment.model.timelineSettings.feedType.name} $refreshState")
    val feedName: String = fragment.model.timelineSettings.feedType.name
    val sourceReload: Boolean = sourceState.isReload
    // The end of the list comes with the network refresh: an empty first page (the MY feed with no subscriptions) ends it.
    val endOfPaginationReached: Boolean = refreshState.endOfPaginationReached
    Timber.tag("HomeChildFragment").d("1 $feedName $sourceState $sourceReload")
    Timber.tag("HomeChildFragment").d("2 ${fragment.model.timelineSettings.feedType.name} $appendState")
    // A failed source turns off pull-to-refresh. An EmptyPageError shows the empty state, and any
    // other error shows the error state.
    if (sourceState is LoaderState.Failed) {
      val empty: Boolean = sourceState.error is EmptyPageError
      fragment.binding!!.swipeRefresh.setEnabled(false)
      fragment.binding!!.lceView.setState(if (empty) LCEView.State.Empty else LCEView.State.Error)
    } else if (sourceState is LoaderState.Loading) {
      fragment.binding!!.swipeRefresh.setEnabled(true)
      fragment.binding!!.swipeRefresh.setRefreshing(isRefresh)
      fragment.binding!!.lceView.setState(if (isReload) LCEView.State.Loading else LCEView.State.Content(false))
    } else {
      fragment.binding!!.swipeRefresh.setEnabled(!endOfPaginationReached)
      fragment.binding!!.swipeRefresh.setRefreshing(isRefresh)
      fragment.binding!!.lceView.setState(if (isReload) LCEView.State.Loading else if (endOfPaginationReached)
          LCEView.State.Empty else LCEView.State.Content(false))
    }
    val footerAdapter: LoaderFooterAdapter = fragment.footerAdapter
    val footerState: Int
    // The footer state depends only on the append state: one value while it loads, one when it
    // fails, and one for anything else.
    if (appendState is LoaderState.Loading) {
      footerState = 2
    } else {
      footerState = if (appendState is LoaderState.Failed) 1 else 4
    }

    footerAdapter.setState(footerState)
  }
}

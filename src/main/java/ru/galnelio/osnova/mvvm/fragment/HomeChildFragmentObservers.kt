/*
 * Launches fifteen collectors into a scope the caller supplies, so all of them share that scope's
 * lifetime. Each one watches a single model stream and reacts either by calling back into the
 * model or by updating the notify button, list or LCE view. Several write back into the model
 * (loading flag, pending entries, timeline entries), so their effects depend on model flags such
 * as isJustUpdated, firstLaunch and isBrowsingForToken. Collectors that touch views null-check
 * binding and skip the event when the view is gone; those that call requireView assume a view
 * exists.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R

/**
 * Each section gets its own child coroutine, so a suspended collect in one never holds up the
 * others. Cancelling the scope cancels all fifteen.
 */
internal fun CoroutineScope.observeHomeChild(
    fragment: HomeChildFragment,
) {
    launch { fragment.observeSection1() }
    launch { fragment.observeSection2() }
    launch { fragment.observeSection3() }
    launch { fragment.observeSection4() }
    launch { fragment.observeSection5() }
    launch { fragment.observeSection6() }
    launch { fragment.observeSection7() }
    launch { fragment.observeSection8() }
    launch { fragment.observeSection9() }
    launch { fragment.observeSection10() }
    launch { fragment.observeSection11() }
    launch { fragment.observeSection12() }
    launch { fragment.observeSection13() }
    launch { fragment.observeSection14() }
    launch { fragment.observeSection15() }
}

// Post actions
private suspend fun HomeChildFragment.observeSection1() {
    // Only the close-post action hides the post; every other action is ignored here.
    model.postActionsState.unique(PostActionsState::actionDuration, PostActionsState::actionHash).collect { (hash, duration, action) ->
        if (action == PostActionsAction.CLOSE_POST) {
            model.hide(hash, duration)
        }
    }
}

// Hide post start
private suspend fun HomeChildFragment.observeSection2() {
    // The bottom navigation is hidden with animation only when the host activity is a
    // HomeActivity, but the post is hidden either way.
    model.hidePostStartState.collect { (hash, duration) ->
        (activity as? HomeActivity)?.animateBottomNavigationVisibility(View.GONE, true)
        model.hide(hash, duration)
    }
}

// Quick links
private suspend fun HomeChildFragment.observeSection3() {
    // Links are applied and a reload starts only outside the just-updated window, which section 5
    // closes 10 s after an entry update.
    model.quickLinksEvent.collect { quickLinks ->
        if (!model.isJustUpdated) {
            model.setQuickLinks(quickLinks)
            model.setLoading(true)
        }
    }
}

// Load more
private suspend fun HomeChildFragment.observeSection4() {
    // After the first launch, a 1000 ms debounce folds bursts of load-more signals into the last
    // one. During the first launch the zero timeout lets each signal through at once.
    model.loadMoreState
        .debounce { if (!model.firstLaunch) 1000L else 0L }
        .collect { (timeline) -> model.loadMoreFrom(timeline) }
}

// Update just entry
private suspend fun HomeChildFragment.observeSection5() {
    model.updateJustEntryEvent.collect { timelineEntry ->
        model.updateMyTimelineEntriesWithExtendedData(
            startingItem = timelineEntry
        )
        // Runs in the fragment's lifecycle scope rather than this collector's, so the reset is not
        // cancelled with the collector. Each update schedules its own reset 10 s later.
        lifecycleScope.launch {
            delay(10000L)
            model.isJustUpdated = false
        }
    }
}

// Update just pending entry
private suspend fun HomeChildFragment.observeSection6() {
    model.updateJustPendingEntry.collect {
        // The zero-delay post runs in a later message on the view's handler, so
        // setJustUpdated(true) below runs before loading is cleared.
        requireView().postDelayed({ model.setLoading(false) }, 0L)
        model.setJustUpdated(true)
    }
}

// Pending entries
private suspend fun HomeChildFragment.observeSection7() {
    // Both an empty pending list and an empty timeline only end loading. Pending entries are
    // stored only when a timeline already exists.
    model.pendingEntriesState.collect { entriesArray ->
        if (entriesArray.isEmpty()) {
            model.setLoading(false)
        } else if (model.getTimelineEntriesArray().isNotEmpty()) {
            model.setPendingEntries(
                pendingEntries = entriesArray
            )
        } else {
            model.setLoading(false)
        }
    }
}

// Notify pending
private suspend fun HomeChildFragment.observeSection8() {
    // drop(2) skips the first two emissions. For emissions A, B and C, only C shows the button,
    // with C's entry count.
    model.notifyPendingEntriesState
        .drop(2)
        .collect { pendingEntries ->
            val binding = binding ?: return@collect
            binding.notifyButton.setText(
                getString(
                    R.string.show_new_entries_count,
                    pendingEntries.entries.size
                )
            )
            binding.notifyButton.show()
        }
}

// Notifier
private suspend fun HomeChildFragment.observeSection9() {
    model.notifierState.collect { (notifier) ->
        val binding = binding ?: return@collect
        // parseColor throws IllegalArgumentException for a color string it cannot parse.
        binding.notifyButton.setColorDrawable(android.graphics.Color.parseColor(notifier.color))
        binding.notifyButton.setAnimationRepeats(notifier.animationRepeats)
        binding.notifyButton.load(notifier.url)
    }
}

// User
private suspend fun HomeChildFragment.observeSection10() {
    // Acts only while isBrowsingForToken is set. It runs the list step and, when
    // firstPositionToHide is not -1, passes that position with offset 0 to the layout manager,
    // then clears the flag so later user emissions do nothing.
    model.userState.collect { _ ->
        if (model.isBrowsingForToken) {
            binding?.list?.run {
                w0()
                if (-1 != model.firstPositionToHide) {
                    (layoutManager as? LinearLayoutManager)?.k1(
                        model.firstPositionToHide,
                        0
                    )
                }
            }

            model.isBrowsingForToken = false
        }
    }
}

// Timeline entries
private suspend fun HomeChildFragment.observeSection11() {
    // Each entries change recomputes the LCE state from the model's state and whether the list is
    // empty, and passes along the four load-more flags.
    model.timelineEntriesState.collect { entries ->
        binding?.lceView?.setupErrors(
            viewState = lceStatesFor(model.lceState, entries.isEmpty()),
            appendEnabled = model.loadMoreStatuses.enabled,
            appendLoading = model.loadMoreStatuses.loading,
            appendError = model.loadMoreStatuses.error,
            appendBlocked = model.loadMoreStatuses.blocked
        )
    }
}

// Outside news
private suspend fun HomeChildFragment.observeSection12() {
    // A non-empty batch becomes a single outside-news item anchored to the first item's created
    // value, or to an empty string when that is null. An empty batch marks outside news as hidden
    // instead.
    model.outsideNewsState.collect { outsideNews ->
        if (outsideNews.items.isNotEmpty()) {
            model.setTimelineEntries(
                timelineEntry = EntriesCategoryItem(
                    entriesSettings = EntriesSettings(
                        anchor = outsideNews.items.first().created ?: ""
                    ),
                    type = EntryType.INSTANCE.outside,
                    outerData = outsideNews
                )
            )
        } else {
            model.setOutsideNewsHideStatus(true)
        }
    }
}

// Subsites
private suspend fun HomeChildFragment.observeSection13() {
    model.subsitesEvent.collect { subsitesArray ->
        model.setSubsitesArray(subsitesArray, true)
    }
}

// Account state
private suspend fun HomeChildFragment.observeSection14() {
    // Only events with start set end loading, 500 ms later on the view's handler.
    model.accountState.collect { (_, start) ->
        if (!start) return@collect
        requireView().postDelayed({ model.setLoading(false) }, 500L)
    }
}

// Scroll go first
private suspend fun HomeChildFragment.observeSection15() {
    model.scrollGoFirstEvent.collect {
        binding?.list?.w0()
    }
}

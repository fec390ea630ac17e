/*
 * On each scrollToPosition emission, logs and jumps the list to position 0 with offset 0, ignoring
 * the emitted value. A newer emission cancels an unfinished handler, and nothing scrolls while
 * layoutManager is null.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun HomeChildFragment.collectScroll() {
    model.scrollToPosition.collectLatest {
        Timber.tag("HomeChildFragment").a("5 ${model.feedParams().tag} scrollToPosition 0")
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}

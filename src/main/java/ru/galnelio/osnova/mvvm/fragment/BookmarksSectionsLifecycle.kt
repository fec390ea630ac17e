/*
 * Runs each bookmarks collector in its own coroutine while the view lifecycle stays at or above
 * the given state. Dropping below that state cancels them all, and reaching it again restarts
 * them.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun repeatOnSectionsLifecycle(
    fragment: BookmarksFragment,
    state: Lifecycle.State,
) = fragment.run {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        // Separate launches keep one endless collector from blocking the others.
        launch { collectLoaderStates() }

        launch { collectSection2() }
        launch { collectSection3() }
        launch { collectSection4() }
        launch { collectSection5() }
        launch { collectSection6() }
        launch { collectSection7() }
        launch { collectSection8() }
        launch { collectSection9() }

        launch { collectShareEvents() }

        launch { collectSection11() }
        launch { collectSection12() }
        launch { collectSection13() }
        launch { collectSection14() }
        launch { collectSection15() }
        launch { collectSection16() }
        launch { collectSection17() }
    }
}

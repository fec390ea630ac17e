/*
 * Reports a screen hit to the delegate each time the fragment's view lifecycle reaches RESUMED.
 * Each report carries the fragment's hash code as the screen id, along with the optional user,
 * post and entries-tag values.
 */
package ru.galnelio.feature_analytics.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel

fun Fragment.setupScreenTimeSpentDelegate(
    delegate: ScreenHitDelegate,
    screen: ScreenKey,
    userId: Int? = null,
    postId: Long? = null,
    entriesTag: String? = null
) {
  // The fragment object outlives its views, so every hit from one fragment instance shares this
  // screenId.
  val id = hashCode()
  // For example, a userId of 5 becomes "id5", while null stays null.
  val idString = userId?.let { "id$it" }
  viewLifecycleOwner.lifecycleScope.launch {
    // The block starts again on every resume and is cancelled if it is still running when the view
    // drops below RESUMED.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      delegate.onScreenHit(
          ScreenModel(
              screenId = id,
              key = screen,
              userId = idString,
              postId = postId,
              entriesTag = entriesTag
          )
      )
    }
  }
}

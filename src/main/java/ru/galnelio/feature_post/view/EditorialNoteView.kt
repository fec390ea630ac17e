/*
 * Hosts a Compose-rendered editorial note inside a classic Android view tree. The frame holds one
 * ComposeView, and setContent draws the themed note from the given text.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import ru.galnelio.feature_post.ui.component.EditorialNoteState
import ru.galnelio.feature_post.ui.component.editorialNote
import ru.galnelio.core_theme.ComposeTheme

class EditorialNoteView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  val composeView = ComposeView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT,
    )
    // Keeps the composition alive while the view sits in a pooling container such as a
    // RecyclerView pool. Otherwise it is disposed on detach from the window or on release from the
    // pool.
    setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )
  }

  init {
    addView(composeView)
  }

  /**
   * Each call builds a new state and replaces the whole composition content.
   */
  fun setContent(editorialNote: AnnotatedString) {
    val state = EditorialNoteState(editorialNote)
    composeView.setContent {
      ComposeTheme { editorialNote(editorialNoteState = state) }
    }
  }

}

/*
 * Holds which bookmark section is selected and derives the toolbar's title and color from it. The
 * section starts from the "param" argument in SavedStateHandle, or from a default
 * BookmarksContainerParam. onSelectTypeClicked emits a contextual menu listing every BookmarkType
 * at the given point, with a check icon on the current one. The picked item's id comes back to
 * onContextualMenuItemClicked as an ordinal, which updates typeState and therefore toolbarInfo.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container

import android.graphics.Point
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarkType
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerParam
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerToolbarInfo
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuData
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

@HiltViewModel
class BookmarksContainerViewModel @Inject constructor(
  savedState: SavedStateHandle,
) : ViewModel() {
  private val typeState: MutableStateFlow<BookmarkType>

  init {
    // Reads the navigation argument from the saved state
    val param: BookmarksContainerParam?
    if (savedState.contains("param")) {
      if (!Parcelable::class.java.isAssignableFrom(BookmarksContainerParam::class.java) &&
          !Serializable::class.java.isAssignableFrom(BookmarksContainerParam::class.java)) {
        throw UnsupportedOperationException(BookmarksContainerParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      param = savedState.get<BookmarksContainerParam>("param")
    } else {
      param = null
    }
    // A missing key and a stored null both fall back to the default param's bookmarkType.
    typeState = MutableStateFlow((param ?: BookmarksContainerParam()).bookmarkType)
  }

  val type = typeState.asStateFlow()

  val toolbarInfo = type.map { type ->
    // The menu icon is tinted while a section other than ALL is shown.
    val backgroundRes = when (type) {
      BookmarkType.ALL -> R.color.toolbar_content
      BookmarkType.POSTS -> R.color.toolbar_creative
      BookmarkType.COMMENTS -> R.color.toolbar_creative
      BookmarkType.REACTIONS -> R.color.toolbar_creative
    }
    // ALL uses the generic bookmarks title; every other section uses its own titleId.
    val titleRes = when (type) {
      BookmarkType.ALL -> R.string.bookmarks
      else -> type.titleId
    }
    BookmarksContainerToolbarInfo(titleRes, backgroundRes)
  }

  /**
   * No replay and no buffer: emit suspends until every current collector takes the request, and a
   * request emitted while nobody collects is dropped.
   */
  private val menuRequests = MutableSharedFlow<ContextualMenuData>()
  val menuRequestsFlow = menuRequests.asSharedFlow()

  fun onSelectTypeClicked(point: Point) {
    viewModelScope.launch {
      val menu = BookmarkType.entries.map {
        // Ids are ordinals so onContextualMenuItemClicked can map them straight back; only the
        // entry equal to the current type gets the check icon, all others get null.
        OsnovaMenu.Item(
          id = it.ordinal,
          iconRes = R.drawable.white_check_circle.takeIf { _ -> it == type.value },
          titleRes = it.titleId
        )
      }
      menuRequests.emit(ContextualMenuData(
        point = point,
        items = menu
      ))
    }
  }

  /**
   * The picked menu item's id is the ordinal of the section to show.
   */
  fun onContextualMenuItemClicked(id: Int) {
    // An id outside 0 until entries.size throws IndexOutOfBoundsException; a valid one updates
    // type, and toolbarInfo recomputes for its collectors.
    typeState.value = BookmarkType.entries[id]
  }
}

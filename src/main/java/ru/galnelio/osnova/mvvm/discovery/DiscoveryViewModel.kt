/*
 * Holds the discovery screen's UI state. Three MutableStateFlows for search text, toolbar activity
 * and search mode are combined into one State stream. Each combined emission also reports a screen
 * hit through the delegated ScreenHitDelegate. The init block seeds the flows from the optional
 * navigation argument. A Search argument therefore opens in search mode with an active toolbar and
 * its query prefilled.
 */
package ru.galnelio.osnova.mvvm.discovery

import dagger.hilt.android.lifecycle.HiltViewModel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar

@HiltViewModel
class DiscoveryViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(),
  ScreenHitDelegate by screenHitDelegate {

  sealed interface State {
    val toolbarState: DiscoveryToolbar.State

    data class Search(
      val searchText: String,
      override val toolbarState: DiscoveryToolbar.State
    ) : State

    data class Default(
      override val toolbarState: DiscoveryToolbar.State = DiscoveryToolbar.State.DISABLED
    ) : State
  }

  /**
   * Both ids are drawn once per ViewModel instance, so repeated hits of the same screen from this
   * instance carry the same id.
   */
  val searchScreenId: Int = Random.nextInt()
  val discoveryScreenId: Int = Random.nextInt()

  // Navigation argument read from the saved state, same checks as DiscoveryFragmentArgs.fromBundle
  val data: DiscoveryFragment.Data? = if (savedStateHandle.contains("data")) {
    if (!Parcelable::class.java.isAssignableFrom(DiscoveryFragment.Data::class.java) &&
        !Serializable::class.java.isAssignableFrom(DiscoveryFragment.Data::class.java)) {
      throw UnsupportedOperationException(DiscoveryFragment.Data::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    savedStateHandle.get<DiscoveryFragment.Data>("data")
  } else {
    null
  }

  val searchText = MutableStateFlow("")
  val toolbarActive = MutableStateFlow(false)
  val searchMode = MutableStateFlow(false)

  /**
   * combine emits again whenever any of the three flows changes. In search mode, every text change
   * therefore reports another search hit.
   */
  val state: Flow<State> = combine(
    toolbarActive,
    searchMode,
    searchText,
  ) { isToolbarActive, isSearchMode, text ->
    if (isSearchMode) {
      onScreenHit(ScreenModel(searchScreenId, ScreenKey.Search))
      // For example, search mode with toolbarActive false gives ENABLED. Default ignores both the
      // text and the toolbar flag and always uses DISABLED.
      State.Search(text, if (isToolbarActive) DiscoveryToolbar.State.ACTIVE else DiscoveryToolbar.State.ENABLED)
    } else {
      onScreenHit(ScreenModel(discoveryScreenId, ScreenKey.Discovery))
      State.Default()
    }
  }

  init {
    // Copying data into a local val lets the when branches smart-cast it to Search and read query.
    when (val data = data) {
      is DiscoveryFragment.Data.Search -> {
        searchText.value = data.query
        searchMode.value = true
        toolbarActive.value = true
      }
      DiscoveryFragment.Data.Discovery -> Unit
      null -> Unit
    }
  }
}

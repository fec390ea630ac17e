/*
 * Builds the fixed item list for the block-and-hide preferences screen and turns clicks on its
 * entries into navigation. createItems adds a spacer and one text entry whose key is an enum
 * constant's name. The shared listener maps a clicked key back through BlockAndHide and navigates
 * to the blocked-users screen through the delegated NavigationEventBus. Items are built once
 * during construction and exposed as a StateFlow that nothing in this class updates.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

@HiltViewModel
class PreferencesBlockAndHideViewModel @Inject constructor(
    navigationEventBus: NavigationEventBus,
    screenTimeSpentDelegate: ScreenHitDelegate
) : ViewModel(), NavigationEventBus by navigationEventBus, ScreenHitDelegate by screenTimeSpentDelegate {

    /**
     * Entity keys in the list are the names of these constants, so valueOf can map a clicked key
     * back to its action.
     */
    private enum class BlockAndHide {
        BLOCKED_USERS
    }

    private val entityListener = object : TextSwitchEntityListItem.Listener {
        override fun onEntityClick(entityKey: String) {
            viewModelScope.launch(Dispatchers.Main) {
                // Unknown keys are ignored
                val blockAndHide = try {
                    // valueOf throws IllegalArgumentException for a key with no matching constant,
                    // and catching it yields null so the when below does nothing; for example,
                    // "BLOCKED_USERS" resolves and any other key is dropped.
                    BlockAndHide.valueOf(entityKey)
                } catch (e: IllegalArgumentException) {
                    null
                }
                when (blockAndHide) {
                    BlockAndHide.BLOCKED_USERS -> {
                        navigate(ScreenData.ById(R.id.blocked_users, null))
                    }
                    null -> {}
                }
            }
        }

        override fun onSwitchChanged(entityKey: String, isSwitched: Boolean) {}
    }

    /**
     * Items
     */
    val items: StateFlow<List<ListItem>> = MutableStateFlow(createItems())

    /**
     * This runs while items is initialised during construction, and entityListener is declared
     * above items so it is already set; moving items above it would pass a null listener.
     */
    private fun createItems(): List<ListItem> = mutableListOf<ListItem>().apply {
        add(SpaceListItem(SpaceListItem.Data(8)))

        add(
            TextEntityListItem(
                data = TextEntityListItem.Data(
                    entityKey = "BLOCKED_USERS",
                    titleRes = R.string.preference_blocked_users_title,
                    subTitleRes = R.string.preference_blocked_users_description,
                    listener = entityListener
                )
            )
        )
    }
}

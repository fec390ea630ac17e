/*
 * Backs a preferences screen with one tappable text row and spacing: it publishes a fixed item
 * list through a StateFlow and forwards taps on the row as events. Navigation, snackbar and
 * screen-hit calls are delegated to injected objects, so the screen calls them directly on this
 * model. The listener must exist before the item list is built, because the list captures it.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities

import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.view.listitem.SpaceListItem

/**
 * Hilt supplies every constructor argument, and the three delegated interfaces are implemented
 * entirely by the injected instances.
 */
@HiltViewModel
class PreferencesSpecialAbilitiesModel @Inject constructor(
    @ApplicationContext context: Context,
    navigationEventBus: NavigationEventBus,
    snackbarDelegate: SnackbarDelegate,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    storage: PreferenceStorage,
    flavorConfiguration: FlavorConfiguration,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * Created with no replay and no buffer, so an emitted key reaches only collectors active at
     * that moment, and emit suspends until they take it.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Exposed as a read-only StateFlow, so collectors cannot replace the list. It starts with a
     * single SpaceListItem.
     */
    // A tap on the beta row asks the screen to open the beta channel invite.
    private val entityListener = object : EntityListener {
        override fun onEntityClick(entityKey: String) {
            // Launched in viewModelScope because emit suspends; tapping the row passes its key,
            // here "beta_channel", to events.
            viewModelScope.launch { events.emit(entityKey) }
        }
    }

    /**
     * Declared after entityListener because property initializers run in declaration order and the
     * row captures that listener; the list holds a spacer followed by the row.
     */
    val items: StateFlow<List<ListItem>> = MutableStateFlow(
        arrayListOf(
            SpaceListItem(SpaceListItem.Data(8)),
            TextEntityListItem(
                TextEntityListItem.Data(
                    entityKey = "beta_channel",
                    titleRes = R.string.special_abilities_beta_channel,
                    subTitleRes = R.string.special_abilities_beta_channel_description,
                    listener = entityListener
                )
            )
        )
    )
}

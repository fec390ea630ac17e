/*
 * Backs the design preferences screen by combining the auth subsite state and the chosen night
 * mode into a list of list items, with a theme section and an app icon section. Theme rows report
 * clicks through entityListener to setTheme, which updates themeState and so makes preferenceItems
 * emit a new list. App icon clicks launch onAppIconClicked, which uses the internal members here
 * (appIcons, appIconManager, context and the mutable event flows). Navigation and toast events are
 * one-shot shared flows with no replay.
 */
package ru.galnelio.osnova.mvvm.preference.design

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_app_icon.AppIcon
import ru.galnelio.feature_app_icon.AppIconManager
import ru.galnelio.feature_app_icon.AppIconsProvider
import ru.galnelio.feature_app_icon_impl.icon.DefaultIcon
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.view.listitem.AppIconListItem
import ru.galnelio.osnova.view.listitem.AppIconRecyclerListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.SummaryTextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextCheckEntityListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Screen hit tracking is delegated wholesale to the injected ScreenHitDelegate.
 */
@HiltViewModel
class PreferencesDesignViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    auth: Auth,
    internal val storage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    appIconsProvider: AppIconsProvider,
    internal val appIconManager: AppIconManager,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {

    /**
     * Maps a clicked row key back to a Theme; any other key, such as a section header key, is
     * ignored.
     */
    private val entityListener = object : EntityListener {
        override fun onEntityClick(key: String) {
            val theme = when (key) {
                Theme.Light.itemKey -> Theme.Light
                Theme.Dark.itemKey -> Theme.Dark
                Theme.System.itemKey -> Theme.System
                else -> null
            }

            theme?.run { setTheme(nightMode) }
        }
    }

    private val appIconListener = object : AppIconListItem.Listener {
        override fun onClicked(id: Int) {
            // The launch ties the suspending event emits to the ViewModel's lifetime, so they are
            // cancelled when it is cleared.
            viewModelScope.launch {
                onAppIconClicked(auth, id)
            }
        }
    }

    /**
     * Read once at construction, so the icon list stays fixed for the life of the ViewModel.
     */
    internal val appIcons: List<AppIcon> = appIconsProvider.getIcons()

    /**
     * Seeded from storage so the stored mode is checked on the first render; setTheme keeps both
     * in step.
     */
    internal val themeState: MutableStateFlow<Int> =
        MutableStateFlow(storage.appDarkTheme)

    /**
     * With no replay or buffer, emit returns at once when there are no subscribers, and the event
     * is lost.
     */
    internal val mutableNavigationEvents = MutableSharedFlow<ScreenData>()
    val navigationEvents: SharedFlow<ScreenData>
        get() = mutableNavigationEvents

    internal val mutableMessageEvents = MutableSharedFlow<InAppToastView.Data>()
    val messageEvents: SharedFlow<InAppToastView.Data>
        get() = mutableMessageEvents

    /**
     * Requires the injected Auth to be AuthImpl; otherwise the cast throws ClassCastException. The
     * list is rebuilt whenever either the subsite or the theme state emits.
     */
    val preferenceItems: Flow<List<ListItem>> =
        combine((auth as AuthImpl).subsiteState, themeState) { subsite, selectedTheme ->
            val isPlusSubsite = subsite?.isPlus == true

            // Check selected icon
            // This will never be null because of default icon
            val selectedIcon = appIconManager.getIcons()
                .firstOrNull {
                    // The first icon, in the manager's order, whose alias is enabled counts as the
                    // selected one.
                    appIconManager.isIconEnabled(it.alias)
                } ?: DefaultIcon()

            buildList {
                add(SpaceListItem(SpaceListItem.Data(size = 8)))

                // Theme
                add(
                    SummaryTextEntityListItem(
                        SummaryTextEntityListItem.Data(
                            entityKey = "summary_theme_entity_key",
                            textRes = R.string.preference_section_theme_title,
                            dynamicColors = dynamicColors
                        )
                    )
                )

                // For example, if selectedTheme is MODE_NIGHT_YES, only the Dark row is checked;
                // with FOLLOW_SYSTEM only System is.
                addAll(listOf(Theme.Light, Theme.Dark, Theme.System).map {
                    val isSelected = selectedTheme == it.nightMode

                    TextCheckEntityListItem(
                        TextCheckEntityListItem.Data(
                            entityKey = it.itemKey,
                            textRes = it.titleRes,
                            isChecked = isSelected,
                            entityListener = entityListener,
                            dynamicColors = dynamicColors
                        )
                    )
                })

                add(SpaceListItem(SpaceListItem.Data(size = 16)))

                // App icon
                add(
                    SummaryTextEntityListItem(
                        SummaryTextEntityListItem.Data(
                            entityKey = "summary_app_icon_entity_key",
                            textRes = R.string.preference_section_app_icon_title,
                            dynamicColors = dynamicColors
                        )
                    )
                )

                // A non-Plus subsite sees every icon except DefaultIcon as locked, while a Plus
                // subsite sees none locked.
                val appIconItems = appIcons.map { icon ->
                    val isLocked = !isPlusSubsite && icon !is DefaultIcon
                    // Icons from the provider list and from the manager list are matched by id,
                    // not by instance.
                    val isSelected = selectedIcon.id == icon.id

                    AppIconListItem(
                        AppIconListItem.Data(
                            iconId = icon.id,
                            drawableResId = icon.iconRes,
                            titleResId = icon.labelRes,
                            isChecked = isSelected,
                            isLocked = isLocked,
                            dynamicColors = dynamicColors
                        ),
                        listener = appIconListener
                    )
                }
                // All icons go into one nested recycler item rather than separate rows, backed by
                // an ArrayList copy of the mapped list.
                add(AppIconRecyclerListItem(ArrayList(appIconItems)))
            }
        }

    /**
     * The state is updated first so the list re-renders. It is then persisted for the next launch,
     * logged, and applied through AppCompatDelegate.
     */
    private fun setTheme(theme: Int) {
        themeState.update { theme }
        storage.appDarkTheme = theme
        with(analyticsManager) {
            // AutoEnabled is logged only for MODE_NIGHT_FOLLOW_SYSTEM; Light and Dark both log
            // AutoDisabled here.
            val themeEvent = if (theme == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                AnalyticsEvent.Theme.AutoEnabled
            } else {
                AnalyticsEvent.Theme.AutoDisabled
            }

            // DarkEnabled is chosen only for MODE_NIGHT_YES.
            val darkEvent = if (theme == AppCompatDelegate.MODE_NIGHT_YES) {
                AnalyticsEvent.Theme.DarkEnabled
            } else {
                AnalyticsEvent.Theme.AutoDisabled
            }

            logAnalyticsEvent(themeEvent)
            logAnalyticsEvent(darkEvent)
        }

        // Applies the mode to the whole app rather than to this screen only.
        AppCompatDelegate.setDefaultNightMode(theme)
    }

    /**
     * Each entry links a row key to an AppCompatDelegate night mode and its title. The same key is
     * used to build the row and to resolve clicks in entityListener, so the two must match.
     */
    private sealed class Theme(val itemKey: String, val nightMode: Int, @StringRes val titleRes: Int) {
        data object Light : Theme(
            itemKey = "theme_light_entity_key",
            nightMode = AppCompatDelegate.MODE_NIGHT_NO,
            titleRes = R.string.preference_item_theme_light_title
        )

        data object Dark : Theme(
            itemKey = "theme_dark_entity_key",
            nightMode = AppCompatDelegate.MODE_NIGHT_YES,
            titleRes = R.string.preference_item_theme_dark_title
        )

        data object System : Theme(
            itemKey = "theme_system_entity_key",
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            titleRes = R.string.preference_item_theme_system_title
        )
    }
}

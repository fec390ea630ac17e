/*
 * Handles a tap on an app icon in the design preferences screen as an extension of
 * PreferencesDesignViewModel. For a Plus user, or for the DefaultIcon, it switches the launcher
 * alias through appIconManager and emits a confirmation toast on mutableMessageEvents. Any other
 * icon emits navigation to the subscription screen instead.
 */
package ru.galnelio.osnova.mvvm.preference.design

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_app_icon_impl.icon.DefaultIcon
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun PreferencesDesignViewModel.onAppIconClicked(
    auth: Auth,
    iconId: Int
) {
    // The icon is looked up in the provider list. It drives the DefaultIcon check and the toast
    // label; if the id is unknown it is null, so only a Plus user gets past the check and no toast
    // is emitted.
    val icon = appIcons.firstOrNull { it.id == iconId }
    val isAuthorized = icon is DefaultIcon

    when {
        auth.isPlus || isAuthorized -> {
            // The alias is resolved from appIconManager's own list. If no entry there matches
            // iconId, nothing is toggled, but the toast can still be shown.
            appIconManager.getIcons()
                .firstOrNull { it.id == iconId }
                ?.alias
                ?.let { selectedAlias ->
                    val oldAlias = appIconManager.getIcons().firstOrNull {
                        appIconManager.isIconEnabled(it.alias)
                    }?.alias
                    val isSelected = appIconManager.isIconEnabled(selectedAlias)

                    // An already enabled alias is left alone; otherwise the previously enabled
                    // alias is switched off before the new one is switched on, so the old one does
                    // not stay enabled next to it.
                    if (!isSelected) {
                        if (oldAlias != null) {
                            appIconManager.setIconEnabled(oldAlias, false)
                        }
                        appIconManager.setIconEnabled(selectedAlias, true)
                    }
                }

            if (icon != null) {
                val text = context.getText(icon.labelRes)
                val message = context.getString(R.string.message_icon_enabled, text)

                mutableMessageEvents.emit(InAppToastView.Data(message))
            }
        }
        else -> {
            // The shared flow has no replay, so this is dropped if nothing is collecting
            // navigationEvents.
            mutableNavigationEvents.emit(ScreenData.ById(R.id.subsiteSubscriptionFragment, null))
        }
    }
}

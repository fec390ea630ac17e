/*
 * Gathers the dynamic colour resources and the notifications object into one injectable holder. It
 * has no behaviour of its own.
 */
package ru.galnelio.osnova.mvvm.preference.notifications

import javax.inject.Inject

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.notifications.Notifications

class NotificationPreferencesItemsProvider @Inject constructor(
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val notifications: Notifications
)

/*
 * Holds the notification view that the swipe gesture listener dismisses.
 */
package ru.galnelio.osnova.view.widget

internal class SwipeDismissHolder(val base: NotificationViewBase)

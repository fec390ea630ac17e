/*
 * Enumerates the two popover menu choices, CHANGE and REMOVE.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model

enum class AvatarCoverMenuItem {
    CHANGE,
    REMOVE
}

/*
 * Names the two kinds of profile visual, COVER and AVATAR.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model

enum class ProfileVisualType {
    COVER, AVATAR
}

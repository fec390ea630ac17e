package ru.galnelio.osnova.delegate.avatarCoverEditor.model

import ru.galnelio.core_utils.util.contracter.Permissions

/**
 * Each subclass carries the runtime permissions to request for one avatar or cover source.
 * The array is stored as given, not copied, so later changes by the caller show through.
 */
sealed class ChangePermissionsCommand(val permissions: Array<String>) {
    data object AvatarCamera : ChangePermissionsCommand(Permissions.camera)

    /**
     * Only this variant takes its permissions from the caller; the others use fixed sets from
     * Permissions.
     */
    class AvatarMedia(permissions: Array<String>) : ChangePermissionsCommand(permissions)

    data object CoverCamera : ChangePermissionsCommand(Permissions.camera)

    data object CoverPhoto : ChangePermissionsCommand(Permissions.photo)

    data object CoverVideo : ChangePermissionsCommand(Permissions.video)
}

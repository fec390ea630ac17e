/*
 * For each command on the editor delegate's cropEvents, launches the matching permission launcher
 * with the command's permissions.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import ru.galnelio.osnova.delegate.avatarCoverEditor.model.ChangePermissionsCommand

/**
 * Returns Nothing, so the call only ends by cancellation or an exception and needs its own
 * coroutine.
 */
internal suspend fun EditSubsiteInfoFragment.observeChangePermissionsCommands(): Nothing = viewModel
    .avatarCoverEditorDelegate
    .cropEvents
    .collect {
        when (it) {
            ChangePermissionsCommand.AvatarCamera -> avatarCameraPermissionsLauncher
            is ChangePermissionsCommand.AvatarMedia -> avatarMediaPermissionsLauncher
            ChangePermissionsCommand.CoverCamera -> coverCameraPermissionsLauncher
            ChangePermissionsCommand.CoverPhoto -> coverPhotoPermissionsLauncher
            ChangePermissionsCommand.CoverVideo -> coverVideoPermissionsLauncher
        }.launch(it.permissions)
    }

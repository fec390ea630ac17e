/*
 * Collects the editor delegate's coverEvents for as long as the calling coroutine runs. For each
 * command, it starts the matching picker with its input or the matching camera launcher with its
 * uri.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import ru.galnelio.osnova.delegate.avatarCoverEditor.model.RequestContractCommand

internal suspend fun EditSubsiteInfoFragment.observeRequestContractCommands(): Nothing = viewModel
    .avatarCoverEditorDelegate
    .coverEvents
    .collect {
    when (it) {
        is RequestContractCommand.AvatarMedia -> pickAvatarLauncher.launch(it.input)
        is RequestContractCommand.AvatarTakePicture -> takeAvatarLauncher.launch(it.uri)
        is RequestContractCommand.CoverMedia -> pickCoverLauncher.launch(it.input)
        is RequestContractCommand.CoverTakePicture -> takeCoverLauncher.launch(it.uri)
    }
}

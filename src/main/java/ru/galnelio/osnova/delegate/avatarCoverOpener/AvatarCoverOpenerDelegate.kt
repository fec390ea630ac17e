package ru.galnelio.osnova.delegate.avatarCoverOpener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel
import ru.galnelio.osnova.view.activity.GalleryActivity.GalleryItem

/**
 * Opens a subsite's avatar within the caller's coroutine scope; the gallery items to show are
 * emitted through events.
 */
interface AvatarCoverOpenerDelegate {
    val events: SharedFlow<GalleryItem>

    /**
     * Starts following the subsite id in scope; its avatar is what onAvatarClicked opens.
     */
    fun SubsiteViewModel.openCover(id: Int, scope: CoroutineScope)

    fun onAvatarClicked()
}

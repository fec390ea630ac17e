/*
 * Turns a tap on a subsite's avatar into a gallery item for full-screen viewing. openCover must
 * run first: it keeps the caller's scope and starts caching the subsite row from the DAO as a
 * StateFlow. onAvatarClicked then reads that cached row, skips banned or avatar-less subsites and
 * emits the built item on events. Before openCover, scope is null and clicks do nothing.
 */
package ru.galnelio.osnova.delegate.avatarCoverOpener

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel
import ru.galnelio.osnova.mvvm.subsite.ktx.createAvatar
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.view.activity.GalleryActivity.GalleryItem

class AvatarCoverOpenerDelegateImpl @Inject constructor(
    private val subsitesRepo: SubsitesRepo,
    private val avatarProvider: AvatarProvider,
) : AvatarCoverOpenerDelegate {
    /**
     * With no replay or buffer, an item emitted while nobody collects events is dropped, and emit
     * waits for the current collectors.
     */
    private val avatarClicks = MutableSharedFlow<GalleryItem>()
    private val avatarFlow = avatarClicks.asSharedFlow()

    /**
     * Null until openCover runs, and its value stays null until the DAO flow first emits, so an
     * early click is ignored.
     */
    private var subsiteState: StateFlow<DBSubsite?>? = null
    private var scope: CoroutineScope? = null

    override val events: SharedFlow<GalleryItem>
        get() = avatarFlow

    override fun SubsiteViewModel.openCover(id: Int, scope: CoroutineScope) {
        this@AvatarCoverOpenerDelegateImpl.scope = scope
        // Eagerly starts collecting the DAO flow in scope; until it emits, value stays null.
        subsiteState = subsitesRepo.subsiteDao.subsiteFlow(id).stateIn(scope, SharingStarted.Eagerly, null)
    }

    override fun onAvatarClicked() {
        scope?.launch {
            scope?.launch(Dispatchers.Main) {
                val subsite = subsiteState?.value ?: return@launch
                if (subsite.isBanned) return@launch

                val avatar = subsite.createAvatar(avatarProvider) ?: return@launch
                // An animated avatar points at its video URL, and the flags come from the row's
                // avatarType: "mp4" gives isGif false and isMP4 true.
                val galleryItem = when (avatar) {
                    is Avatar.Animated -> GalleryItem(
                        link = avatar.videoUrl,
                        originalUrl = avatar.videoUrl,
                        isGif = subsite.avatarType == "gif",
                        isMP4 = subsite.avatarType == "mp4",
                    )

                    is Avatar.Default -> GalleryItem(
                        link = avatar.imageUrl,
                        originalUrl = avatar.imageUrl,
                    )
                }
                avatarClicks.emit(galleryItem)
            }
        }
    }
}

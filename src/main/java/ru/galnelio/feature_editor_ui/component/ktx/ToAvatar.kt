/*
 * Turns nullable editor media data into an avatar through the supplied provider; the Gif, Image
 * and Movie branches each pass their uuid and type with false.
 */
package ru.galnelio.feature_editor_ui.component.ktx

import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.feature_editor_ui.post.block.MediaData
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Gif
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Image
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Movie

/**
 * Only uploaded images and movies have an avatar; video, file and null data yield no avatar.
 */
fun MediaData?.toAvatar(avatarProvider: AvatarProvider): Avatar? = when (this) {
    is Gif -> avatarProvider.createAvatar(uuid, type, false)
    is Image -> avatarProvider.createAvatar(uuid, type, false)
    is Movie -> avatarProvider.createAvatar(uuid, type, false)
    is MediaData.Andropov.Video -> null
    is MediaData.File -> null
    // With no else branch, the when must list every MediaData subtype and null, so a new subtype
    // fails to compile until it is handled here.
    null -> null
}

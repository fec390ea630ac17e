package ru.galnelio.feature_editor_ui.component.ktx

import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.feature_editor_ui.post.block.MediaData
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Gif
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Image
import ru.galnelio.feature_editor_ui.post.block.MediaData.Andropov.Media.Movie

/**
 * Only the Gif, Image and Movie branches cast avatarProvider to AvatarProviderImpl, and they throw
 * if it is anything else; video, file and null data yield no avatar.
 */
fun MediaData?.toAvatar(avatarProvider: AvatarProvider): Avatar? = when (this) {
    is Gif -> (avatarProvider as AvatarProviderImpl).createAvatar(media, previewUrl, false)
    is Image -> (avatarProvider as AvatarProviderImpl).createAvatar(media, previewUrl, false)
    is Movie -> (avatarProvider as AvatarProviderImpl).createAvatar(media, previewUrl, false)
    is MediaData.Andropov.Video -> null
    is MediaData.File -> null
    null -> null
}

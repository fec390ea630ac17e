/*
 * Turns a media uuid and type into an Avatar: animated, with an mp4 video url and a still image
 * url, or static.
 */
package ru.galnelio.feature_avatar_impl

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar

class AvatarProviderImpl : AvatarProvider {
    override fun createAvatar(uuid: String, type: String?, animated: Boolean?): Avatar {
        // A null type, or an animated flag that is null or false, yields the static avatar.
        return if (type != null && with(Leonardo) { type.isGifOrMp4() } && animated == true) {
            val imageUrl = Leonardo.avatarUrl(uuid)
            val videoUrl = "https://media.example/" + uuid + "/-/format/mp4"
            Avatar.Animated(videoUrl, imageUrl)
        } else {
            Avatar.Default(Leonardo.avatarUrl(uuid))
        }
    }

    override fun createAvatarFromData(andropov: AndropovModel.Data, animated: Boolean): Avatar? {
        // Any data other than Media gives no avatar.
        val media = (andropov as? AndropovModel.Data.Media) ?: return null
        return createAvatar(media.uuid, media.type, animated)
    }
}

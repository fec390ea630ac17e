/*
 * Wraps a media item together with a random id made once per instance. Equality and hash cover
 * both, so two wrappers of the same media item still count as different keys.
 */
package ru.galnelio.feature_avatar.player

import androidx.media3.common.MediaItem
import java.util.UUID

class AvatarMediaItem(
    val data: MediaItem
) {

    val uuid = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarMediaItem) return false

        if (uuid != other.uuid) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarMediaItem(uuid=$uuid, data=$data)"
    }

}

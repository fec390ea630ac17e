/*
 * Describes an avatar as either a still image or a video with an image. Both variants compare by
 * their URLs, so equal values can be swapped in without being seen as a change.
 */
package ru.galnelio.feature_avatar.view

sealed class Avatar {

    /**
     * Both variants carry an image, which AvatarView loads before any video plays.
     */
    abstract val imageUrl: String

    class Default(
        override val imageUrl: String
    ) : Avatar() {

        override fun toString(): String {
            return "Default(imageUrl=$imageUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Default is never equal to an Animated, even when both share the same image URL.
            if (other !is Default) return false
            return imageUrl == other.imageUrl
        }

        override fun hashCode(): Int {
            return imageUrl.hashCode()
        }

    }

    class Animated(
        val videoUrl: String,
        override val imageUrl: String
    ) : Avatar() {

        override fun toString(): String {
            return "Animated(videoUrl=$videoUrl, imageUrl=$imageUrl)"
        }

        /**
         * Two Animated avatars are equal only when both the video and image URLs match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Animated) return false

            if (videoUrl != other.videoUrl) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = videoUrl.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

    }

}

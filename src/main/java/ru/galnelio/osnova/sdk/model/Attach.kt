/*
 * Attach is a serializable attachment: a string type plus an optional payload. getLink turns that
 * pair into a uniform Link preview for the handled types. It picks which payload fields fill the
 * title, description, url, domain and image, and tags the service. Nothing is cached, so each call
 * rebuilds the Link from the current type and data.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.leonardo.LeonardoOsnova

@Serializable
data class Attach(var type: String? = null, var data: AttachData? = null) {

    /**
     * service holds one of the SERVICE_ codes below; images, plain links and non-Spotify boxes use
     * SERVICE_NONE.
     */
    data class Link(
        val title: String?, val description: String?, val url: String?,
        val domain: String?, val imageUrl: String?, val service: Int
    ) {
        companion object {
            const val SERVICE_NONE      = 0
            const val SERVICE_TWITTER   = 1
            const val SERVICE_TELEGRAM  = 2
            const val SERVICE_SPOTIFY   = 3
        }
    }

    val isError: Boolean
        get() = type == TYPE_ERROR

    /** Собирает превью вложения в зависимости от его типа. */
    fun getLink(): Link {
        return when(type) {
            // The nested image uuid comes first, with the payload's own uuid as the fallback.
            TYPE_IMAGE -> Link(
                null, null,
                null, null,
                LeonardoOsnova.buildPreviewUrl(310, data?.image?.data?.uuid ?: data?.uuid) ?: "http://null",
                Link.SERVICE_NONE
            )

            // Links pass 700 to buildPreviewUrl instead of 310, and use hostName as the domain.
            TYPE_LINK -> Link(
                data?.title, data?.description,
                data?.url, data?.hostName,
                LeonardoOsnova.buildPreviewUrl(700, data?.image?.data?.uuid) ?: "http://null",
                Link.SERVICE_NONE
            )

            // The title is fixed, and boxData url fills both description and url.
            TYPE_UNIVERSAL_BOX -> if (data?.service == "spotify") {
                Link("Spotify", data?.boxData?.url, data?.boxData?.url, domain = null, imageUrl = "http://null", service = Link.SERVICE_SPOTIFY)
            } else {
                Link("Link", data?.boxData?.url, data?.boxData?.url, domain = null, imageUrl = "http://null", service = Link.SERVICE_NONE)
            }

            TYPE_TELEGRAM -> Link(
                data?.telegramData?.author?.name,
                data?.telegramData?.text,
                data?.telegramData?.url,
                domain = null,
                imageUrl = data?.telegramData?.getCover() ?: "http://null",
                service = Link.SERVICE_TELEGRAM
            )

            // The tweet text goes in the title and the user name in the description, the reverse
            // of the Telegram order.
            TYPE_TWEET -> Link(
                data?.tweetData?.tweetText,
                data?.tweetData?.user?.name,
                data?.tweetData?.url,
                domain = null,
                imageUrl = data?.tweetData?.cover ?: "http://null",
                service = Link.SERVICE_TWITTER
            )

            else -> Link(null, null, null, null, null, Link.SERVICE_NONE)
        }
    }

    companion object {
        const val TYPE_ERROR            = "error"
        const val TYPE_IMAGE            = "image"
        const val TYPE_LINK             = "link"
        const val TYPE_MOVIE            = "movie"
        const val TYPE_AUDIO            = "audio"
        const val TYPE_VIDEO            = "video"
        const val TYPE_TWEET            = "tweet"
        const val TYPE_TELEGRAM         = "telegram"
        const val TYPE_UNIVERSAL_BOX    = "universalbox"

        /**
         * EMPTY has null type and data, so its getLink returns the all-null Link.
         */
        val EMPTY = Attach()
    }
}

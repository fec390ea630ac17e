/*
 * Maps the JSON of an embedded tweet block into nested serializable models and derives display
 * values from them. Parsing goes TweetBlock, then Tweet, then Data, then TweetData. The block's
 * getters at the end follow that chain and yield null when any link is missing. TweetData keeps
 * extended entities as raw JSON and turns each media entry into a SocialMedium on every read of
 * socialMedias, which cover also reads. Every derived value is a getter, so nothing is cached and
 * each call rebuilds its result.
 */
package ru.galnelio.osnova.sdk.model.blocks

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import ru.galnelio.osnova.sdk.model.SocialMedium

@Serializable
data class TweetBlock(val tweet: Tweet? = null,
                      val title: String? = null,
                      @SerialName("markdown") val md: String? = null) {

    @Serializable
    data class Tweet(val data: Data? = null)

    @Serializable
    data class Data(@SerialName("tweet_data") val tweetData: TweetData? = null)

    @Serializable
    data class TweetData(val id: Long? = null,
                         val user: User? = null,
                         val text: String? = null,
                         @SerialName("full_text") val fullText: String? = null,
                         @SerialName("created_at") val createdAt: String? = null,
                         @SerialName("retweet_count") val retweetCount: Int? = null,
                         @SerialName("favorite_count") val favoriteCount: Int? = null,
                         @SerialName("extended_entities") val extendedEntities: JsonElement? = null,
                         @SerialName("is_quote_status") val hasQuote: Boolean = false,
                         @SerialName("quoted_status") val qoute: TweetData? = null
    ) {
        @Serializable
        data class User(val id: Long? = null,
                        val name: String? = null,
                        @SerialName("screen_name") val screenName: String? = null,
                        val verified: Boolean = false,
                        @SerialName("profile_image_url_https") val avatarUrl: String? = null
        ) {
            /**
             * Profile link built from screenName; null when screenName is null.
             */
            val url get() = screenName?.let { "https://twitter.com/$it" }
        }

        /**
         * Never null; a missing user, screen name or id is written into the string as the text
         * "null".
         */
        val url get(): String? = "https://twitter.com/${user?.screenName}/statuses/$id"
        /**
         * Builds a new lenient formatter on each call and returns epoch milliseconds, or null when
         * createdAt is null or parsing throws.
         */
        val date get(): Long? = try {
            SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH).apply {
                isLenient = true
            }.let { format -> createdAt?.let { format.parse(it) } }?.time
        } catch (e: Exception) { null }
        /**
         * The first media thumbnail wins; with no media the user's avatar URL is used instead.
         */
        val cover get(): String? = socialMedias.firstOrNull()?.getThumbnailUrl ?: user?.avatarUrl

        /**
         * An empty fullText counts as absent, so text is returned in that case.
         */
        val tweetText: String?
            get() = if (fullText.isNullOrEmpty()) text else fullText

        private val extendedEntitiesObject get() = extendedEntities as? JsonObject

        /**
         * Null unless extendedEntities is a JSON object whose "media" key holds an array.
         */
        val media
            get() = extendedEntitiesObject
                ?.get("media")
                ?.let {
                    it as? JsonArray
                }

        /**
         * Each array entry becomes one SocialMedium. Entries that are not objects, or that throw,
         * are dropped. A missing media array gives an empty list.
         */
        val socialMedias get(): List<SocialMedium> = media?.mapNotNull media@ {
            try {
                val obj = it as? JsonObject ?: return@media null

                val type = obj["type"]?.jsonPrimitive?.takeIf {
                    it !is JsonNull
                }?.content
                // A missing value or JSON null becomes an empty string rather than null.
                val thumbnailUrl = obj["media_url_https"]
                    ?.jsonPrimitive?.takeIf {
                        it !is JsonNull
                    }?.content.orEmpty()


                // Uses the first size object found in the order large, medium, small.
                val sizes = obj["sizes"]?.let { it as? JsonObject }?.let { sizes ->
                    sizes["large"] ?: sizes["medium"] ?: sizes["small"]
                }?.let { it as? JsonObject }

                // Missing or non-numeric dimensions default to 0.
                val height = sizes?.get("h")?.jsonPrimitive?.longOrNull ?: 0L
                val width = sizes?.get("w")?.jsonPrimitive?.longOrNull ?: 0L

                val isVideo = type == "photo"

                // For non-photo media pick a video variant; photos fall back to the thumbnail below
                val mediaUrl = if (!isVideo) run {
                    obj["video_info"]?.let { it as? JsonObject }?.let videoInfo@ { info ->
                        info["variants"]?.let { it as? JsonArray }?.let { variants ->
                            val vars = variants.filterIsInstance<JsonObject>()

                            // Keeps only variants whose content_type is exactly video/mp4.
                            val mp4 = vars.filter {
                                val ct = it["content_type"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content
                                (ct == "video/mp4")
                            }

                            // Without mp4 variants, the first variant is used as is, or null if it
                            // is not an object.
                            if (mp4.isEmpty()) variants.firstOrNull() as? JsonObject
                            else {

                                // Among mp4 variants above 800000 bitrate, this picks the lowest,
                                // because the sort is ascending. For example, bitrates 320000,
                                // 832000 and 2176000 give 832000. If none exceed the threshold,
                                // the first mp4 variant in array order is used.
                                val max = {
                                    val highBitrate = mp4.filter {
                                        (it["bitrate"]?.jsonPrimitive?.longOrNull ?: 0L) > 800000L
                                    }

                                    val sorted = highBitrate.sortedBy {
                                        it["bitrate"]?.jsonPrimitive?.longOrNull ?: 0L
                                    }

                                    if (sorted.isNotEmpty()) sorted.first()
                                    else mp4.first()
                                }

                                max.invoke()

                            }
                        }?.get("url")?.jsonPrimitive
                            ?.takeIf { it !is JsonNull }
                            ?.content
                    }
                } else null

                // Any type other than video or animated_gif, including null, is labelled jpg.
                val extension = when (type) {
                    "video" -> "mp4"
                    "animated_gif" -> "gif"
                    else -> "jpg"
                }

                val socialMedium = SocialMedium().apply {

                    this.type = 1
                    setThumbnailUrl(thumbnailUrl)
                    setMediaUrl(mediaUrl?.let {
                        // Cuts the URL at its first ".mp4" and appends ".mp4" again, so
                        // "a.mp4.mp4" becomes "a.mp4". Without a media URL, the thumbnail URL is
                        // stored instead.
                        if (it.endsWith(".mp4")) "${it.substringBefore(".mp4")}.mp4"
                        else it
                    } ?: thumbnailUrl)

                    // toInt keeps only the low 32 bits of the long values.
                    this.thumbnailHeight = height.toInt()
                    this.thumbnailWidth = width.toInt()
                    this.mediaType = extension
                }
                socialMedium

            } catch (e: Throwable) {
                // A failure drops only this entry, not the whole list.
                null
            }
        }.orEmpty()
    }

    val markdown get(): String? {
        // A non-empty stored markdown takes precedence over the tweet's own text.
        if (!md.isNullOrEmpty()) return md
        return tweet?.data?.tweetData?.tweetText
    }

    val author get() = tweet?.data?.tweetData?.user
    val date get() = tweet?.data?.tweetData?.date
    val favorites get() = tweet?.data?.tweetData?.favoriteCount
    val socialMedias get() = tweet?.data?.tweetData?.socialMedias
    val url get() = tweet?.data?.tweetData?.url
}

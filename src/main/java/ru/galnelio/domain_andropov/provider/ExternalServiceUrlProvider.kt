/*
 * Builds YouTube links for a video id, choosing an embed or a watch form from the sealed
 * YoutubeUrlType.
 */
package ru.galnelio.domain_andropov.provider

object ExternalServiceUrlProvider {

    @JvmStatic
    fun buildUrl(youtubeVideoId: String, urlType: YoutubeUrlType): String {
        return when (urlType) {
            YoutubeUrlType.Embed -> "https://youtube.com/embed/$youtubeVideoId"
            is YoutubeUrlType.Watch -> "http://youtube.com/watch?v=$youtubeVideoId&t=${urlType.time}"
        }
    }

    sealed interface YoutubeUrlType {
        data class Watch(val time: Int) : YoutubeUrlType
        data object Embed : YoutubeUrlType
    }

}

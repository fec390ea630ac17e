/*
 * Builds and rewrites media URLs on a configured image host by adding path operations such as
 * format and scale_crop after a uuid. The host is read again on every access, not cached.
 */
package ru.galnelio.core_utils.media

import android.net.Uri

import ru.galnelio.core_configuration.ServerSetting

import ru.galnelio.core_utils.types.string.ktx.append

object Leonardo {
    private val host: String get() = ServerSetting.http("https://images.example")
    private fun findUuid(url: String): String {
        return url.trimEnd('/')
    }

    /**
     * Takes the last path segment and removes every ".mp3" and ".mp4" in it. A URL with no path,
     * or any exception while parsing, gives null.
     */
    fun extractFileName(url: String): String? {
        return try {
            val pathSegments = Uri.parse(url).pathSegments
            pathSegments.lastOrNull()
                ?.replace(".mp3", "")
                ?.replace(".mp4", "")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * URLs not on the host, or already holding "format", come back unchanged. Otherwise trailing
     * slashes are trimmed before the webp suffix is appended, so "host/abc/" becomes
     * "host/abc/-/format/webp".
     */
    fun withWebpFormat(url: String): String {
        if (url.isEmpty()) return url
        return when {
            url.contains(host).not() -> url
            url.contains("format") -> url
            else -> findUuid(url).append("/-/format/webp")
        }
    }

    /**
     * Matches exactly, so ".gif" or "GIF" gives false.
     */
    fun String.isGifOrMp4(): Boolean {
        return arrayOf("gif", "mp4").contains(this)
    }

    fun mp4Url(uuid: String) = "$host/$uuid/-/format/mp4"

    fun rawUrl(uuid: String) = "$host/$uuid/-/format/raw"

    fun defaultScaledUrl(uuid: String) = scaledUrl(700, uuid)

    /**
     * The width goes into scale_crop, and defaultScaledUrl passes 700.
     */
    fun scaledUrl(width: Int, uuid: String): String {
        if (uuid.contains(host)) {
            return uuid //In case of passing full url instead of uuid
        }

        return "$host/$uuid/-/scale_crop/$width/-/format/webp"
    }

    fun avatarUrl(uuid: String) = "$host/$uuid/-/scale_crop/310x310/-/format/webp"

    fun audioUrl(uuid: String): String {
        return "$host/audio/$uuid/"
    }
}

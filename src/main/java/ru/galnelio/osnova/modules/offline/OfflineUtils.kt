/*
 * Picks the source Picasso loads an entry image from. Local paths are loaded directly, the
 * fallback URL is used when the device is online, and otherwise a per-entry file in the app cache
 * directory is used.
 */
package ru.galnelio.osnova.modules.offline

import android.content.Context
import android.net.Uri

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import java.io.File

import ru.galnelio.core_utils.network.ktx.isOnline
import ru.galnelio.core_utils.types.string.ktx.md5

object OfflineUtils {
    private val Context.cachePath
        get() = "${externalCacheDir?.path ?: cacheDir.path}/osnova_cache"

    /**
     * The name joins the entry id with an MD5 of the URL, for example entry_5_<hash>.png. If
     * hashing throws, the URL with its slashes removed is used instead.
     */
    private fun entryFileName(id: Int, url: String?) =
        try { "entry_${id}_${url?.md5()}.png" }
        catch (e: Exception) { url.toString().replace("/", "") }

    fun Picasso.loadImage(
        context: Context,
        id: Int,
        path: String?,
        fallback: String?
    ) : RequestCreator {
        return when {
            // A null or empty path loads a placeholder URL, and paths under /data/ are loaded as
            // files.
            path.isNullOrEmpty() || path.startsWith("/data/") -> when {
                path?.startsWith("/data/") ?: false -> load(File(path))
                else -> load(if (path.isNullOrEmpty()) "http://null" else path)
            }
            // absolute path to image
            path.startsWith("file://") -> load(Uri.parse(path))

            // if online, load resource, otherwise feed cache file
            context.isOnline() -> load(fallback)
            else -> load(File(context.cachePath, entryFileName(id, path)))
        }
    }
}

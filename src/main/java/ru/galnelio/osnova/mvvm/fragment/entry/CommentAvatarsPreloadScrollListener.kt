/*
 * Preloads comment author avatars near the visible part of a comment list as it scrolls. On each
 * scroll it takes the first visible position from a LinearLayoutManager. From there it walks
 * upward and downward through the adapter's items and enqueues Coil requests for default avatars
 * in comment headers. preloadedUrls keeps every URL already requested, so each URL is enqueued at
 * most once for the listener's lifetime.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.SingletonImageLoader
import coil3.request.ImageRequest

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.ranges.IntProgression

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

import timber.log.Timber

class CommentAvatarsPreloadScrollListener(
    private val adapter: ListAdapter,
    private val appContext: Context
) : RecyclerView.OnScrollListener() {

    private val preloadLimit: Int = 50
    private val preloadedUrls = mutableSetOf<String>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // The first visible position is in both ranges. The set of preloaded URLs keeps it
            // from being requested twice.
            val firstDirection = firstVisibleItemPosition downTo 0
            val secondDirection = firstVisibleItemPosition until adapter.items.size
            val items = adapter.items
            preloadRange(items, firstDirection)
            preloadRange(items, secondDirection)
        }
    }

    private fun preloadRange(list: CopyOnWriteArrayList<ListItem>, range: IntProgression) {
        var totalPreloadCount = 0
        // With a limit of 50, each direction allows 25. The check runs only between items, so one
        // item with several headers can push the count past 25 before the walk stops.
        val maxPreloadCount = preloadLimit / 2
        for (i in range) {
            if (totalPreloadCount > maxPreloadCount) break
            // This stops the downward walk when no item is visible and the first position is -1.
            if (i == -1) break
            val elements = (list[i] as? CommentListItem)?.elements ?: emptyList()
            elements
                .filterIsInstance<CommentBuilder.Element.Header>()
                .mapNotNull { it.avatar }
                .forEach avatar@{ avatar ->
                    totalPreloadCount++
                    if (avatar !is Avatar.Default) return@avatar
                    val url = avatar.imageUrl
                    val contains = preloadedUrls.contains(url)
                    if (!contains) {
                        preloadedUrls.add(url)
                        Timber.tag("CommentAvatarsPreload").d("Preload from url: $url")
                        val request = ImageRequest.Builder(appContext).data(url).build()
                        SingletonImageLoader.get(appContext).enqueue(request)
                    }
                }
        }
    }
}

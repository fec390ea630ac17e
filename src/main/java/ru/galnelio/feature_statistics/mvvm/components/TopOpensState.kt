package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.runtime.Stable
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.mvvm.model.MetricType

@Stable
data class TopOpensState(
    val type: MetricType,
    val title: Text.Resource,
    val posts: ImmutableList<Item>
) {
    /**
     * Represent top posts item.
     * [id] post id.
     * [title] post title.
     * [count] count for top post.
     */
    data class Item(
        val id: Long,
        val title: String,
        val count: Int
    )
}

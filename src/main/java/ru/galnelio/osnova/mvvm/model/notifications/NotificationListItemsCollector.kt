/*
 * Receives each PagingData<Any> from upstream and builds a NotificationsDataTransform over the
 * shared model. It then emits downstream what PagingDataTransforms.b returns, given that data and
 * a lambda that calls the transform.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.PagingData
import androidx.paging.PagingDataTransforms
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_recyclerview.adapter.ListItem

class NotificationListItemsCollector(private val collector: FlowCollector<PagingData<ListItem>>, private val model: NotificationsModel) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        val it = value
        // A new transform is created for every emitted PagingData.
        val transform = NotificationsDataTransform(model)
        collector.emit(
            PagingDataTransforms.b(
                it
            ) { t -> transform.invoke(t) })
    }
}

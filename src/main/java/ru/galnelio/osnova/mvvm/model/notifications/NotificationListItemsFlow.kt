/*
 * Adapts an upstream flow of PagingData<Any> into a flow of PagingData<ListItem>. Each collection
 * collects upstream through a NotificationListItemsCollector bound to the caller's collector and
 * the model.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_recyclerview.adapter.ListItem

class NotificationListItemsFlow(private val upstream: Flow<PagingData<Any>>, private val model: NotificationsModel) : Flow<PagingData<ListItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
        upstream.collect(NotificationListItemsCollector(collector, model))
    }
}

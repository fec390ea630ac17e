@file:JvmName("DoPagingRequestKt")

package ru.galnelio.osnova.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Page size 20, placeholders on, no initial key; pagingSourceFactory must return a new
 * PagingSource each call.
 */
fun <Key : Any, Value : Any> doPagingRequest(
    pagingSourceFactory: () -> PagingSource<Key, Value>
): Flow<PagingData<Value>> = Pager(PagingConfig(20, enablePlaceholders = true), null, pagingSourceFactory).flow

/*
 * Gives requests empty defaults for extra headers, params and URL extras; each call returns a new
 * map.
 */
package com.yandex.xplat.common

abstract class BaseNetworkRequest: NetworkRequest {
    override fun headersExtra(): MapJSONItem {
        return MapJSONItem()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem()
    }

    override fun urlExtra(): MapJSONItem {
        return MapJSONItem()
    }
}

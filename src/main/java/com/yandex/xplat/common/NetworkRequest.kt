package com.yandex.xplat.common

/**
 * A request to the network: its method, path, parameters, extra URL parameters and headers, and
 * how the parameters are encoded.
 */
interface NetworkRequest {
    fun method(): NetworkMethod
    fun targetPath(): String
    fun params(): MapJSONItem
    fun urlExtra(): MapJSONItem
    fun headersExtra(): MapJSONItem
    fun encoding(): RequestEncoding
}

enum class NetworkMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}

/**
 * The HTTP name of the method, e.g. "GET".
 */
fun methodName(method: NetworkMethod): String = method.name

enum class RequestEncodingKind {
    URL,
    JSON
}

/**
 * Parameters once encoded: those that go into the URL, and the body (null for bodyless methods).
 */
class EncodedRequestParameters(
    val urlExtra: Map<String, Any?>,
    val body: okhttp3.RequestBody?
)

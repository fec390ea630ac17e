/*
 * Chooses the encoder by the kind of the given encoding and builds a new encoder on each call.
 * bodylessMethods lists the method names whose parameters go into the URL.
 */
package com.yandex.xplat.common

/**
 * Entries are compared with the result of methodName, so they must match its exact spelling.
 */
val bodylessMethods = setOf("GET", "HEAD", "DELETE")
fun encodeParameters(jsonSerializer: JSONSerializer, encoding: RequestEncoding, method: NetworkMethod, params: MapJSONItem): EncodedRequestParameters {
    return when (encoding.getKind()) {
        RequestEncodingKind.URL -> {
            RequestEncoder.UrlRequestEncoder(method, jsonSerializer).encode(params)
        }
        RequestEncodingKind.JSON -> {
            RequestEncoder.JsonRequestEncoder(jsonSerializer).encode(params)
        }
    }
}

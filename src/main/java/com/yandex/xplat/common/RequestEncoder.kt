/*
 * Turns a MapJSONItem of request parameters into EncodedRequestParameters. The JSON encoder
 * serializes the map into an application/json body. The URL encoder puts the parameters in the
 * query map for bodyless methods and in a form body for all other methods.
 */
package com.yandex.xplat.common

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

sealed class RequestEncoder(val serializer: JSONSerializer) {
    class JsonRequestEncoder(jsonSerializer: JSONSerializer): RequestEncoder(jsonSerializer) {

        private fun buildBody(params: MapJSONItem): RequestBody {
            val bodyString = serializer.serialize(params).let { res ->
                if (res.isError()) {
                    // A serialization failure is logged and an empty body is sent, so the request
                    // goes out anyway instead of failing.
                    Log.instance.log("Error building JSON POST request body: ${res.getError().message}")
                    ""
                } else {
                    res.getValue()
                }
            }

            return RequestBody.create("application/json".toMediaType(), bodyString)
        }

        fun encode(params: MapJSONItem): EncodedRequestParameters {
            return EncodedRequestParameters(emptyMap(), buildBody(params))
        }
    }

    class UrlRequestEncoder(private val method: NetworkMethod, jsonSerializer: JSONSerializer): RequestEncoder(jsonSerializer) {
        private fun buildFormBody(params: MapJSONItem): RequestBody {
            val builder = FormBody.Builder()
            // Parameters are unwrapped into plain values, and any entry for which
            // queryParamToString gives null is left out of the form.
            val urlParams = JSONItemSupport.unwrap(params) as Map<String, *>
            for ((key, value) in urlParams) {
                val stringValue = queryParamToString(value)
                if (stringValue != null) {
                    builder.add(key, stringValue)
                }
            }
            return builder.build()
        }

        fun encode(params: MapJSONItem): EncodedRequestParameters {
            // For GET, HEAD and DELETE the body is null and the unwrapped parameters go back
            // untouched as the query map. Any other method, such as POST, gets a form-encoded body
            // and an empty query map.
            return if (bodylessMethods.contains(methodName(method))) {
                val urlParams = JSONItemSupport.unwrap(params)

                EncodedRequestParameters(urlParams as Map<String, *>, null)
            }
            else {
                EncodedRequestParameters(emptyMap(), buildFormBody(params))
            }
        }
    }
}

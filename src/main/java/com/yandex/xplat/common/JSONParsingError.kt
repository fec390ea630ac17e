/*
 * Builds the error messages for failures while reading JSONItem trees. The constructor is private,
 * so instances come only from the companion factories. Each message embeds the offending item as
 * rendered by toJsonString and, where relevant, the key and the expected kind via kindName.
 */
package com.yandex.xplat.common

open class JSONParsingError private constructor(message: String) : YSError(message) {
    companion object {
        fun missingValue(json: JSONItem, key: String): JSONParsingError {
            return JSONParsingError("Failed to get value for key \"${key}\", json: \"${toJsonString(json)}\"")
        }

        fun typeMismatch(json: JSONItem, key: String, target: JSONItemKind): JSONParsingError {
            return JSONParsingError("Value for key \"${key}\" is not of kind \"${kindName(target)}\", json: \"${toJsonString(json)}\"")
        }

        /**
         * keyMissing and queryFailed both report a failed map lookup; queryFailed also names the
         * kind that was expected.
         */
        fun keyMissing(json: JSONItem, key: String): JSONParsingError {
            return JSONParsingError("Failed to query MapJSONItem for key \"${key}\", json: \"${toJsonString(json)}\"")
        }

        fun queryFailed(json: JSONItem, key: String, target: JSONItemKind): JSONParsingError {
            return JSONParsingError("Failed to query MapJSONItem for key \"${key}\" of kind \"${kindName(target)}\", json: \"${toJsonString(json)}\"")
        }

        /**
         * The source kind is read from the item itself, so the message shows both the actual kind
         * and the target kind.
         */
        fun castFailed(json: JSONItem, target: JSONItemKind): JSONParsingError {
            return JSONParsingError("Failed to cast JSONItem of kind \"${kindName(json.getKind())}\" to kind \"${kindName(target)}\", json: \"${toJsonString(json)}\"")
        }

        /**
         * Only the inner error's message is kept in the text, not the error object.
         */
        fun deserializeFailed(json: JSONItem, error: YSError): JSONParsingError {
            return JSONParsingError("Failed to deserialize JSONItem: \"${toJsonString(json)}\", error: \"${error.message}\"")
        }

        fun unknownErrorFailed(json: JSONItem, error: Any): JSONParsingError {
            return JSONParsingError("Failed to deserialize JSONItem: \"${toJsonString(json)}\", unknown error: \"$error\"")
        }
    }
}

/*
 * Generic serializable envelope pairing a JSON type string, empty by default, with a nullable
 * payload of type T.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("PROPERTY_HIDES_JAVA_FIELD", "CanBeParameter")
open class ConsolidatedListItemV2<T> : Serializable {
    @SerializedName("data")
    var data: T? = null

    @SerializedName("type")
    var type: String = ""
}

/*
 * Gson model of a voter with id, name and avatar. The companion constants name the likes and
 * dislikes voter lists.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName

data class VoterDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: Attach
) {
    companion object {
        const val TYPE_VOTERS_LIKES = "likes"
        const val TYPE_VOTERS_DISLIKES = "dislikes"
    }
}

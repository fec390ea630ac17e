package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {

    /**
     * Every flag defaults to false, so a no-argument instance allows none of these controls.
     */
    data class CommentEtcControls(
        val etcControlsBanSubsite: Boolean = false,
        val etcControlsPinComment: Boolean = false,
        val etcControlsRemove: Boolean = false,
        val etcControlsRemoveThread: Boolean = false
    )

    data class CommentsSeenCount(
        var count: Int?,
        val date: Long?
    )

    @Serializable
    data class DBBannedInfo(
        val text: String? = null,
        val until: Long? = null,
        val reason: String? = null
    )

    /**
     * No field has a default, so every constructor call must pass all six values, even when null.
     */
    @Serializable
    data class DBBlockAudio(
        val uuid: String?,
        val title: String?,
        val mp3url: String?,
        val duration: Double?,
        val listensCount: Int?,
        val image: DBThumb?
    )

}

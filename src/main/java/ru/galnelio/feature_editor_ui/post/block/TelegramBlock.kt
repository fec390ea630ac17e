/*
 * Embedded Telegram post as a CommonBlock: a description plus nested Data holding author, text,
 * timestamps, metadata and photo and video lists. All levels are data classes, so equality
 * compares down through every nested value.
 */
package ru.galnelio.feature_editor_ui.post.block

import unnamed.MiscUtils

data class TelegramBlock(
    val data: Data,
    val description: String,
    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = MiscUtils.newUuidString("toString(...)")
) : CommonBlock() {

    /**
     * photos and videos are mutable ArrayLists, so changing one after construction also changes
     * this block's equals and hashCode results.
     */
    data class Data(
        val authorName: String,
        val authorPhoto: String,
        val contentText: String,
        val dateTime: Long,
        val metaData: MetaData,
        val photos: ArrayList<Photo>,
        val videos: ArrayList<Video>
    ) {

        data class MetaData(
            val id: Int,
            val url: String,
            val version: Int,
            val text: String,
            val views: String,
            val datetime: Long,
            val isSupported: Boolean,
            val userTelegramUrl: String,
            val tgDataEncoded: String
        )

        data class Photo(
            val width: Int,
            val height: Int,
            val leonardoUrl: String
        )

        /**
         * Width, height and ratio are stored as separate fields; nothing here keeps them
         * consistent.
         */
        data class Video(
            val width: Int,
            val height: Int,
            val src: String,
            val thumbnailUrl: String,
            val ratio: Double
        )
    }
}

/*
 * Converts domain GIF models into GifItem.Gif list entries through a companion function, so the
 * conversion can be called without an injected instance. Each model kind gets its own local id
 * scheme and preview source, while width and height are copied as they are.
 */
package ru.galnelio.osnova.mvvm.gif.provider

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.gif.model.GifItem

class GifStateProvider @Inject constructor(
    @ApplicationContext val context: Context,
    val auth: Auth,
) {

    companion object {
        /**
         * Tenor local ids are built from the prefix, the tenorId, "-group" and the position, so
         * prefix "f-", id "42" and group 1 give "f-42-group1". Leonardo ids leave out the group,
         * and their preview URL is built from the uuid instead of being read from the model.
         */
        fun createGifItem(
            model: GifItemModel,
            localIdPrefix: String,
            groupPosition: Int = 0,
        ) = when (model) {
            is GifItemModel.Tenor -> GifItem.Gif(
                localId = localIdPrefix + model.tenorId + "-group" + groupPosition,
                id = model.tenorId,
                width = model.width,
                height = model.height,
                src = model.previewUrl,
            )
            is GifItemModel.Leonardo -> GifItem.Gif(
                localId = localIdPrefix + model.leonardoUuid,
                id = model.leonardoUuid,
                width = model.width,
                height = model.height,
                src = "https://cdn.example/" + model.leonardoUuid + "/-/gif_preview",
            )
        }
    }
}

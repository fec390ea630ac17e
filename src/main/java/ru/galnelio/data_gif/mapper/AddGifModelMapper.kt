/*
 * Turns a GIF chosen for adding into the string payload sent on. An Andropov GIF is rebuilt as its
 * DTO and encoded to JSON with the injected Json instance. A Raw GIF already holds its payload,
 * and its blob is returned unchanged.
 */
package ru.galnelio.data_gif.mapper

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.data_gif.model.AddGifAndropovDto
import ru.galnelio.domain_gif.model.AddGifModel

class AddGifModelMapper @Inject constructor(
    private val json: Json,
) : Mapper<AddGifModel, String> {

    override fun convert(data: AddGifModel): String {
        return when (data) {
            is AddGifModel.Andropov -> {
                // Every field is copied one to one, so the JSON keys and the handling of nulls
                // follow AddGifAndropovDto's serialization and this Json instance's configuration.
                json.encodeToString(
                    AddGifAndropovDto(
                        type = data.type,
                        data = AddGifAndropovDto.Data(
                            width = data.data.width,
                            height = data.data.height,
                            type = data.data.type,
                            uuid = data.data.uuid,
                            color = data.data.color,
                            bitrate = data.data.bitrate,
                            size = data.data.size,
                        )
                    )
                )
            }
            is AddGifModel.Raw -> data.blob
        }
    }
}

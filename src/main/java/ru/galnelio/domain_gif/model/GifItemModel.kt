/*
 * Describes a GIF item as either a Tenor entry with id, source and preview URLs and size, or a
 * Leonardo entry with uuid, size and an andropov string.
 */
package ru.galnelio.domain_gif.model

sealed interface GifItemModel {

    data class Tenor(
        val width: Int,
        val tenorId: String,
        val sourceUrl: String,
        val previewUrl: String,
        val height: Int
    ) : GifItemModel {

        // Hashing and printing follow the order tenorId, width, height, sourceUrl, previewUrl
        override fun hashCode(): Int {
            // Equality is still the generated one over the same five fields, so equal Tenor items
            // always hash alike; only the field order differs from the constructor.
            var result = tenorId.hashCode()
            result = result * 31 + width.hashCode()
            result = result * 31 + height.hashCode()
            result = result * 31 + sourceUrl.hashCode()
            result = result * 31 + previewUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tenor(tenorId=$tenorId, width=$width, height=$height, sourceUrl=$sourceUrl, previewUrl=$previewUrl)"
        }
    }

    data class Leonardo(
        val leonardoUuid: String,
        val height: Int,
        val width: Int,
        val andropov: String
    ) : GifItemModel
}

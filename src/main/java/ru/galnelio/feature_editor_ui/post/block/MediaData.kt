/*
 * Models the media a post block can hold as a sealed hierarchy: a File wrapping a FileSource, or
 * an Andropov item, which is either a Media (Image, Movie or Gif) or a Video from an external
 * service. Being sealed, a when over these types can be exhaustive without an else branch.
 */
package ru.galnelio.feature_editor_ui.post.block

import ru.galnelio.core_utils.file.FileSource

sealed interface MediaData {
  data class File(
    val source: FileSource
  ) : MediaData

  sealed interface Andropov : MediaData {

    // Uploaded media files sharing the common file attributes
    sealed interface Media : Andropov {
      val uuid: String
      val type: String
      val width: Int
      val height: Int
      val size: Long
      val color: String?

      data class Image(
        override val uuid: String,
        override val type: String,
        override val width: Int,
        override val height: Int,
        override val size: Long,
        override val color: String?,
        val base64Preview: String?,
        val isVideo: Boolean
      ) : Media

      data class Movie(
        override val uuid: String,
        override val type: String,
        override val width: Int,
        override val height: Int,
        override val size: Long,
        override val color: String?,
        val hasAudio: Boolean,
        val durationInSec: Double
      ) : Media

      /**
       * Gif has the same fields as Movie but is a separate type, so equality and when branches
       * tell them apart.
       */
      data class Gif(
        override val uuid: String,
        override val type: String,
        override val width: Int,
        override val height: Int,
        override val size: Long,
        override val color: String?,
        val hasAudio: Boolean,
        val durationInSec: Double
      ) : Media
    }

    data class Video(
      val width: Int,
      val height: Int,
      val thumbnail: Andropov,
      val time: Int,
      val externalService: ExternalService
    ) : Andropov

    /**
     * Not a MediaData itself; it only names the hosting service and its id.
     */
    data class ExternalService(
      val id: String,
      val name: Type
    ) {
      enum class Type {
        YOUTUBE
      }
    }
  }
}

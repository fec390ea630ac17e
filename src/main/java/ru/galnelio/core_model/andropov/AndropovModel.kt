/*
 * Models an attachment as a type tag plus a payload from a sealed hierarchy of media, video,
 * music-service boxes, audio, links and Telegram posts. String tags are turned into enums through
 * the companion fromName lookups. Video and Link hold another AndropovModel, so a model can
 * contain a nested model. The constructor does not check that type matches the Data subtype, so
 * callers must keep the two consistent.
 */
package ru.galnelio.core_model.andropov

import java.util.Locale

data class AndropovModel(val type: Type, val data: Data) {

    enum class Type(val typeName: String) {
        IMAGE("image"),
        VIDEO("video"),
        UNIVERSAL_BOX("universalbox"),
        AUDIO("audio"),
        MOVIE("movie"),
        LINK("link"),
        TELEGRAM("telegram");

        companion object {
            /**
             * Scans entries for an exact, case-sensitive match on typeName: "image" returns IMAGE,
             * while "Image" or an unknown name makes first throw NoSuchElementException.
             */
            fun fromName(name: String): Type {
                return entries.first { it.typeName == name }
            }
        }
    }

    sealed interface Data {
        /**
         * Image and Movie share these properties, so code holding a Media can read uuid,
         * dimensions and color without checking which one it has.
         */
        sealed interface Media : Data {
            val uuid: String
            val type: String
            val width: Int
            val height: Int
            val color: String?

            data class Image(
                override val uuid: String,
                override val type: String,
                override val width: Int,
                override val height: Int,
                val size: Long,
                override val color: String?,
                val base64Preview: String?,
                val isVideo: Boolean
            ) : Media

            data class Movie(
                override val uuid: String,
                override val type: String,
                override val width: Int,
                override val height: Int,
                val size: Long,
                override val color: String?,
                val hasAudio: Boolean,
                val duration: Double
            ) : Media
        }

        /**
         * The thumbnail is a full AndropovModel rather than a bare Media, so it carries its own
         * type tag and may be any Data subtype.
         */
        data class Video(
            val width: Int,
            val height: Int,
            val thumbnail: AndropovModel,
            val time: Int,
            val externalService: ExternalService
        ) : Data

        data class UniversalBox(
            val service: Service,
            val boxData: BoxData
        ) : Data {
            data class BoxData(
                val id: String?,
                val src: String?,
                val url: String,
                val type: String?,
                val dataEncoded: String?
            )

            enum class Service(val serviceName: String) {
                SPOTIFY("spotify"),
                YANDEX_MUSIC("yamusic");

                companion object {
                    /**
                     * Uses the same exact-match lookup as Type.fromName: "yamusic" gives
                     * YANDEX_MUSIC, and any other string throws NoSuchElementException.
                     */
                    fun fromName(name: String): Service {
                        return entries.first { it.serviceName == name }
                    }
                }
            }
        }

        data class Audio(
            val uuid: String,
            val fileName: String,
            val size: Long,
            val info: Info
        ) : Data {
            data class Info(
                val bitrate: Long,
                val duration: Double,
                val channel: String,
                val framesCount: Int,
                val format: String,
                val listensCount: Int
            )
        }

        /**
         * The image is optional and, like Video's thumbnail, is a whole nested model rather than a
         * Media.
         */
        data class Link(
            val url: String,
            val title: String?,
            val description: String,
            val hostName: String,
            val image: AndropovModel?
        ) : Data

        data class Telegram(
            val tgData: TgData,
            val tgDataEncoded: String
        ) : Data {
            data class TgData(
                val id: Int,
                val url: String,
                val version: Int,
                val text: String,
                val author: Author,
                val photos: List<Photo>,
                val videos: List<Video>,
                val views: String,
                val datetime: Long,
                val isSupported: Boolean
            ) {
                data class Video(
                    val width: Int,
                    val height: Int,
                    val src: String,
                    val thumbnailUrl: String,
                    val ratio: Double
                )

                data class Photo(
                    val width: Int,
                    val height: Int,
                    val leonardoUrl: String
                )

                data class Author(
                    val name: String,
                    val avatarUrl: String,
                    val telegramUrl: String
                )
            }
        }
    }

    data class ExternalService(val id: String, val name: ServiceName) {
        enum class ServiceName {
            YOUTUBE;

            companion object {
                /**
                 * Unlike the other lookups, this one ignores case. It upper-cases the name with
                 * Locale.ROOT so locale-specific casing rules cannot change the result; "youtube"
                 * and "YouTube" both give YOUTUBE. Any other name makes valueOf throw
                 * IllegalArgumentException.
                 */
                fun fromName(name: String): ServiceName {
                    return ServiceName.valueOf(name.uppercase(Locale.ROOT))
                }
            }
        }
    }
}

/*
 * Holds a post as the editor works on it: its ids, title, flags such as adult and pro, its blocks,
 * an optional repost and a version id. The nested BlockModel hierarchy gives each editor block a
 * shared head (type, cover, hidden, anchor) and a data class of its own. UnsupportedBlockModel
 * covers anything the editor cannot read. Type.from turns a stored block name into one of the
 * known type objects, falling back to an Unsupported that keeps the name. The header, list and
 * divider enums print their names in lower case, and the header and divider ones read text back
 * leniently with a default.
 */
package ru.galnelio.core_model.editor

import ru.galnelio.core_model.andropov.AndropovModel

data class PostEditorModel(
    val id: Long,
    val title: String,
    val userId: Long,
    val topicId: Long,
    val isPublished: Boolean,
    val blocks: List<ru.galnelio.core_model.post.block.BlockModel>,
    val isAdult: Boolean,
    val canEditIsAdult: Boolean,
    val isUserPro: Boolean,
    val isModeratorFeature: Boolean,
    val url: String?,
    val repostData: RepostModel?,
    val currentVersionId: Long?,
) {
    companion object {}

    /**
     * A block of the edited post as the editor stores it: its type, its cover, hidden and anchor
     * flags, and the content of that type.
     */
    sealed interface BlockModel {
        /**
         * Passed in by the caller rather than fixed by the class, since no block class ties this
         * value to its own Type object.
         */
        val type: Type
        val cover: Boolean
        val hidden: Boolean
        val anchor: String?

        /**
         * Block type by its stored name; unknown names become Unsupported carrying that name.
         */
        sealed class Type(val value: String) {
            data object Header : Type("header")
            data object Text : Type("text")
            data object Quote : Type("quote")
            data object Media : Type("media")
            data object Audio : Type("audio")
            data object Video : Type("video")
            data object List : Type("list")
            data object Delimiter : Type("delimiter")
            data object Quiz : Type("quiz")
            // Stored names do not always follow the object names: Button is read from
            // "special_button" and Embed from "osnovaEmbed", because from matches only on value.
            data object Button : Type("special_button")
            data object Spotify : Type("spotify")
            data object YaMusic : Type("yamusic")
            data object Person : Type("person")
            data object Telegram : Type("telegram")
            data object Embed : Type("osnovaEmbed")
            data object Code : Type("code")
            data object Link : Type("link")
            // Keeps the unknown name as its value, so from("carousel") gives
            // Unsupported("carousel"), and writing value back yields "carousel" again; two of
            // these with the same name are equal as data classes.
            data class Unsupported(val name: String) : Type(name)

            companion object {
                /**
                 * Built on the first call to from rather than when the companion loads. A new data
                 * object must also be added here, or from returns Unsupported for its name.
                 */
                private val known by lazy {
                    listOf(Header, Text, Quote, Media, Audio, Video, List, Delimiter, Quiz, Button, Spotify, YaMusic, Person, Telegram, Embed, Code, Link)
                }

                /**
                 * Exact, case-sensitive match on value, so from("text") is Text while from("Text")
                 * is Unsupported("Text"); the values listed are all different, so at most one can
                 * match.
                 */
                fun from(value: String): Type = known.firstOrNull { it.value == value } ?: Unsupported(value)
            }
        }

        data class HeaderBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            enum class HeaderType {
                H2, H3, H4;

                /** Prints "h2"; from reads it back ignoring case, anything else gives H2. */
                override fun toString(): String = super.toString().lowercase()

                companion object {
                    // Compares with the constant name ignoring case, so "h3" and "H3" both give
                    // H3, while null, "h5" or any other text falls back to H2 instead of throwing.
                    fun from(value: String?): HeaderType = entries.firstOrNull { it.name.equals(value, true) } ?: H2
                }
            }

            data class Data(val text: String, val headerType: HeaderType)
        }

        data class TypographyBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val text: String)
        }

        data class QuoteBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val text: String, val subline: String)
        }

        data class MediaBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: ItemData
        ) : BlockModel {
            data class ItemData(val items: kotlin.collections.List<Data>)

            data class Data(val title: String, val image: AndropovModel)
        }

        data class VideoBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val title: String, val video: AndropovModel)
        }

        data class AudioBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val title: String, val hash: String, val audio: AndropovModel)
        }

        data class ListBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            /** Prints "ul" or "ol"; stored upper-cased and read back with valueOf. */
            enum class ListType {
                UL, OL;

                /**
                 * Only the printed text changes; name stays "UL" or "OL", so
                 * ListType.valueOf("ul") throws and only the upper-case name matches.
                 */
                override fun toString(): String = super.toString().lowercase()
            }

            data class Data(val type: ListType, val items: kotlin.collections.List<String>)
        }

        /**
         * Its nested enum is also named Type and hides BlockModel.Type inside this class, which is
         * why the type property spells out BlockModel.Type.
         */
        data class DividerBlockModel(
            override val type: BlockModel.Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            enum class Type {
                DEFAULT;

                override fun toString(): String = super.toString().lowercase()

                companion object {
                    // Same lenient read as HeaderType.from: it matches the name ignoring case and
                    // returns DEFAULT for null or any other text, so "DEFAULT", "default" and
                    // "dots" all give DEFAULT.
                    fun from(value: String?): Type = entries.firstOrNull { it.name.equals(value, true) } ?: DEFAULT
                }
            }

            data class Data(val type: Type)
        }

        data class QuizBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val hash: String, val title: String, val options: kotlin.collections.List<Option>) {
                /** key is the option's hash, value its text. */
                data class Option(val key: String, val value: String)
            }
        }

        /**
         * Unlike the other blocks, Spotify and YaMusic hold the media box itself as data, with no
         * Data class of their own.
         */
        data class Spotify(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: AndropovModel.Data.UniversalBox
        ) : BlockModel

        data class YaMusic(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: AndropovModel.Data.UniversalBox
        ) : BlockModel

        data class PersonBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            /**
             * The image is nullable here, unlike the media in the other blocks, so a person block
             * may have no picture.
             */
            data class Data(val image: AndropovModel?, val title: String, val description: String)
        }

        data class TelegramBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val telegram: AndropovModel, val title: String)
        }

        data class EmbedBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            /**
             * Reference when only the embedded post's id is known, Full when the post was read.
             */
            sealed interface Data {
                val originalId: Long

                data class Reference(override val originalId: Long) : Data

                /**
                 * Holds the embedded post's own blocks as the nested BlockModel, so an embed can
                 * contain further blocks, including other embeds.
                 */
                data class Full(
                    override val originalId: Long,
                    val title: String,
                    val subsite: User?,
                    val author: User,
                    val isEditorial: Boolean,
                    val blocks: kotlin.collections.List<BlockModel>,
                    val date: Long
                ) : Data {
                    data class User(val id: Long, val name: String, val avatar: AndropovModel)
                }
            }
        }

        data class CodeBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            data class Data(val text: String, val lang: String)
        }

        data class ButtonBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            /**
             * Colours and url are kept as plain strings and are not checked here.
             */
            data class Data(val text: String, val textColor: String, val backgroundColor: String, val url: String)
        }

        data class LinkBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: Data
        ) : BlockModel {
            /**
             * Reuses the link data of AndropovModel instead of fields of its own.
             */
            data class Data(val link: AndropovModel.Data.Link)
        }

        /**
         * A block the editor cannot read, kept as its stored text so it is saved back unchanged.
         */
        data class UnsupportedBlockModel(
            override val type: Type,
            override val cover: Boolean,
            override val hidden: Boolean,
            override val anchor: String?,
            val data: String
        ) : BlockModel
    }
}

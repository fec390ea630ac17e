/*
 * Models a post's content as a closed set of block variants. Every variant carries a shared Type
 * tag, a hidden flag, an optional anchor and its own payload, and many payloads wrap AndropovModel
 * embeds. Type.fromName turns a serialized type name into a Type value and keeps unknown names as
 * Unsupported instead of failing. Divider and Header define their own style enums with
 * case-insensitive lookup and defaults, and all three nested enums print their names in lowercase.
 */
package ru.galnelio.core_model.post.block

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.post.PostModel

/**
 * Because the interface is sealed, a when over BlockModel can be exhaustive, so adding a variant
 * forces every such when to handle it.
 */
sealed interface BlockModel {
    val type: Type
    val isHidden: Boolean
    /**
     * This per-block anchor is nullable and separate from Type.anchor, which is the serialized
     * type name.
     */
    val anchor: String?

    data class Audio(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val title: String,
            val hash: String,
            val embed: AndropovModel
        )
    }

    data class Button(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val text: String,
            val textColor: String,
            val backgroundColor: String,
            val url: String
        )
    }

    data class Code(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val text: String,
            val lang: String
        )
    }

    /**
     * The type is qualified as BlockModel.Type because, inside this class, the plain name Type
     * resolves to the nested enum declared below.
     */
    data class Divider(
        override val type: BlockModel.Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        enum class Type {
            DEFAULT;

            companion object {
                // Case-insensitive lookup, falls back to DEFAULT
                fun fromName(name: String): Type {
                    // The match ignores case, so "default" and "Default" both give DEFAULT, and
                    // any other input, including an empty string, also lands on DEFAULT.
                    return values().firstOrNull { it.name.equals(name, true) } ?: DEFAULT
                }
            }

            /**
             * Lowercasing makes DEFAULT print as "default", and the case-insensitive fromName
             * accepts that form back.
             */
            override fun toString(): String = super.toString().lowercase()
        }

        data class Data(
            val type: Type
        )
    }

    data class Header(
        override val type: BlockModel.Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        enum class Type {
            H2, H3;

            companion object {
                // Case-insensitive lookup, falls back to H2
                fun fromName(name: String): Type {
                    // For example, "h3" gives H3, while "h4" matches no constant and falls back to
                    // H2.
                    return values().firstOrNull { it.name.equals(name, true) } ?: H2
                }
            }

            override fun toString(): String = super.toString().lowercase()
        }

        data class Data(
            val text: String,
            val style: Type
        )
    }

    /**
     * Unlike most variants, the payload is the AndropovModel link data itself rather than a nested
     * Data wrapper.
     */
    data class Link(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: AndropovModel.Data.Link
    ) : BlockModel

    data class ListBlock(
        override val type: BlockModel.Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        /**
         * There is no fromName here, so callers must map names to UL or OL themselves; toString
         * yields "ul" or "ol".
         */
        enum class Type {
            UL, OL;

            override fun toString(): String = super.toString().lowercase()
        }

        data class Data(
            val type: Type,
            val items: List<String>
        )
    }

    /**
     * The items are wrapped in ItemData instead of sitting directly on the block, and the list may
     * be empty.
     */
    data class Media(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: ItemData
    ) : BlockModel {
        data class ItemData(
            val items: List<Data>
        )

        data class Data(
            val title: String,
            val embed: AndropovModel
        )
    }

    data class Person(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val image: AndropovModel?,
            val title: String,
            val description: String
        )
    }

    /**
     * postId is kept next to the nullable post, so the referenced id is still available when post
     * is null.
     */
    data class PostEmbed(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val postId: Long,
        val post: PostModel?
    ) : BlockModel

    data class Quiz(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val hash: String,
            val title: String,
            val options: List<Option>
        ) {
            data class Option(
                val id: String,
                val text: String
            )
        }
    }

    data class Quote(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val text: String,
            val subline: String
        )
    }

    /**
     * Spotify and YaMusic both take the same UniversalBox payload and differ only in their Type
     * tag.
     */
    data class Spotify(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: AndropovModel.Data.UniversalBox
    ) : BlockModel

    data class Telegram(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val embed: AndropovModel,
            val title: String
        )
    }

    // Block type keyed by its serialized name; unknown names become Unsupported
    sealed class Type(protected open val name: String) {
        /**
         * The raw name is stored, so an unknown type can still be written back under its original
         * string. As a data class, two Unsupported values with the same name are equal.
         */
        data class Unsupported(override val name: String) : Type(name)
        data object Header : Type("header")
        data object Text : Type("text")
        data object Quote : Type("quote")
        data object Media : Type("media")
        data object Audio : Type("audio")
        data object Video : Type("video")
        data object List : Type("list")
        data object Delimiter : Type("delimiter")
        data object Quiz : Type("quiz")
        data object Button : Type("special_button")
        data object Spotify : Type("spotify")
        data object YaMusic : Type("yamusic")
        data object Person : Type("person")
        data object Telegram : Type("telegram")
        data object Embed : Type("osnovaEmbed")
        data object Code : Type("code")
        data object Link : Type("link")

        /**
         * name is protected, so anchor is how other code reads the serialized name, and fromName
         * compares input against it.
         */
        open val anchor: String get() = name
        companion object {
            /**
             * The comparison is exact and case-sensitive, unlike the nested enum lookups. For
             * example, "osnovaEmbed" gives Embed and "special_button" gives Button, but "Header"
             * becomes Unsupported("Header").
             */
            fun fromName(name: String): Type {
                return when {
                    name == Header.anchor -> Header
                    name == Text.anchor -> Text
                    name == Quote.anchor -> Quote
                    name == Media.anchor -> Media
                    name == Audio.anchor -> Audio
                    name == Video.anchor -> Video
                    name == List.anchor -> List
                    name == Delimiter.anchor -> Delimiter
                    name == Quiz.anchor -> Quiz
                    name == Button.anchor -> Button
                    name == Spotify.anchor -> Spotify
                    name == YaMusic.anchor -> YaMusic
                    name == Person.anchor -> Person
                    name == Telegram.anchor -> Telegram
                    name == Embed.anchor -> Embed
                    name == Code.anchor -> Code
                    name == Link.anchor -> Link
                    else -> Unsupported(name)
                }
            }
        }
    }

    data class Typography(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val text: String
        )
    }

    /**
     * The payload is kept as a plain String because no typed shape is defined for unrecognized
     * blocks.
     */
    data class Unsupported(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: String
    ) : BlockModel

    /**
     * Video has the same payload shape as Telegram's Data, a title plus an embed, but in the
     * opposite field order.
     */
    data class Video(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: Data
    ) : BlockModel {
        data class Data(
            val title: String,
            val embed: AndropovModel
        )
    }

    /**
     * The block is recognized only when Type.fromName is given the exact name "yamusic".
     */
    data class YaMusic(
        override val type: Type,
        override val isHidden: Boolean,
        override val anchor: String?,
        val data: AndropovModel.Data.UniversalBox
    ) : BlockModel
}

/*
 * Turns a content block received as a CoverBlock, whose kind is a string label and whose payload
 * is a raw JSON element, into a DBBlock entity for storage. convert resolves the label to a
 * CoverBlock.Type, maps that to a DBBlock.Type, and builds the entity with the anchor and hidden
 * flag. It then decodes the payload with the injected Json into the SDK model for that kind and
 * fills the matching fields on the entity. Simple kinds are copied into Embeds holder classes, and
 * richer ones are passed to the injected per-embed mappers. A failure inside any payload branch is
 * logged through Timber, and convert still returns the entity with whatever fields were set before
 * the failure.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.mapper.embeds.BlockAudioMapper
import ru.galnelio.osnova.mapper.embeds.BlockButtonMapper
import ru.galnelio.osnova.mapper.embeds.BlockEmbedMapper
import ru.galnelio.osnova.mapper.embeds.BlockHeaderMapper
import ru.galnelio.osnova.mapper.embeds.BlockIncutMapper
import ru.galnelio.osnova.mapper.embeds.BlockLinkMapper
import ru.galnelio.osnova.mapper.embeds.BlockMediaMapper
import ru.galnelio.osnova.mapper.embeds.BlockNumberMapper
import ru.galnelio.osnova.mapper.embeds.BlockPersonMapper
import ru.galnelio.osnova.mapper.embeds.BlockQuizMapper
import ru.galnelio.osnova.mapper.embeds.BlockQuoteMapper
import ru.galnelio.osnova.mapper.embeds.BlockSocialTelegramMapper
import ru.galnelio.osnova.mapper.embeds.BlockSocialTwitterMapper
import ru.galnelio.osnova.mapper.embeds.BlockUniversalMapper
import ru.galnelio.osnova.mapper.embeds.BlockVideoMapper
import ru.galnelio.osnova.sdk.model.CoverBlock
import ru.galnelio.osnova.sdk.model.blocks.AudioBlock
import ru.galnelio.osnova.sdk.model.blocks.ButtonBlock
import ru.galnelio.osnova.sdk.model.blocks.CodeBlock
import ru.galnelio.osnova.sdk.model.blocks.DelimiterBlock
import ru.galnelio.osnova.sdk.model.blocks.EmbedBlock
import ru.galnelio.osnova.sdk.model.blocks.HeaderBlock
import ru.galnelio.osnova.sdk.model.blocks.IncutBlock
import ru.galnelio.osnova.sdk.model.blocks.LinkBlock
import ru.galnelio.osnova.sdk.model.blocks.ListBlock
import ru.galnelio.osnova.sdk.model.blocks.MediaListBlock
import ru.galnelio.osnova.sdk.model.blocks.NumberBlock
import ru.galnelio.osnova.sdk.model.blocks.PersonBlock
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlock
import ru.galnelio.osnova.sdk.model.blocks.SpotifyBlock
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock
import ru.galnelio.osnova.sdk.model.blocks.TextBlock
import ru.galnelio.osnova.sdk.model.blocks.TweetBlock
import ru.galnelio.osnova.sdk.model.blocks.VideoBlock
import ru.galnelio.osnova.sdk.model.blocks.WarningBlock
import ru.galnelio.osnova.sdk.model.blocks.YaMusicBlock
import timber.log.Timber

/**
 * Implements the Mapper contract from CoverBlock to DBBlock, and its collaborators are supplied
 * through the injected constructor. json decodes every payload, and the embed mappers turn decoded
 * SDK models into the entity's embed types.
 */
class BlockMapper @Inject constructor(
    val json: Json,
    val audioMapper: BlockAudioMapper,
    val videoMapper: BlockVideoMapper,
    val mediaMapper: BlockMediaMapper,
    blockQuoteMapper: BlockQuoteMapper,
    private val linkMapper: BlockLinkMapper,
    blockNumberMapper: BlockNumberMapper,
    blockHeaderMapper: BlockHeaderMapper,
    blockButtonMapper: BlockButtonMapper,
    blockIncutMapper: BlockIncutMapper,
    private val socialTwitterMapper: BlockSocialTwitterMapper,
    private val socialTelegramMapper: BlockSocialTelegramMapper,
    private val quizMapper: BlockQuizMapper,
    private val personMapper: BlockPersonMapper,
    private val embedMapper: BlockEmbedMapper,
    private val blockUniversalMapper: BlockUniversalMapper,
) : Mapper<CoverBlock, DBBlock> {
    /**
     * Flattens a warning into one text string, with the title wrapped in double-asterisk bold
     * markup and followed by a space. For example, title "Note" with text "Read" gives "**Note**
     * Read", while an empty title yields only the text.
     */
    private fun formatWarning(block: WarningBlock): String {
        val builder = StringBuilder()
        if (block.title.isNotEmpty()) {
            builder.append("**${block.title}** ")
        }
        builder.append(block.text)
        return builder.toString()
    }

    /**
     * Works in two stages: it fixes the stored type from the label alone, then fills payload
     * fields by mutating the new entity. Unknown kinds and kinds without a payload therefore still
     * produce a stored block, just without content.
     */
    override fun convert(data: CoverBlock): DBBlock {
        // Scans every enum constant and compares its label to data.type. A label that matches
        // none, such as a block kind newer than this enum, becomes UNSUPPORTED instead of failing.
        val type = CoverBlock.Type.values().find { it.label == data.type }
            ?: CoverBlock.Type.UNSUPPORTED

        // The result is assigned, so this when must cover every CoverBlock.Type. Adding an enum
        // constant will not compile until it is mapped here. WARNING is stored as TEXT because its
        // content is flattened into the title by formatWarning.
        val entryType = when (type) {
            CoverBlock.Type.TEXT -> DBBlock.Type.TEXT
            CoverBlock.Type.WARNING -> DBBlock.Type.TEXT
            CoverBlock.Type.QUOTE -> DBBlock.Type.QUOTE
            CoverBlock.Type.LINK -> DBBlock.Type.LINK
            CoverBlock.Type.AUDIO -> DBBlock.Type.AUDIO
            CoverBlock.Type.NUMBER -> DBBlock.Type.NUMBER
            CoverBlock.Type.DELIMITER -> DBBlock.Type.DELIMITER
            CoverBlock.Type.HEADER -> DBBlock.Type.HEADER
            CoverBlock.Type.CODE -> DBBlock.Type.CODE
            CoverBlock.Type.BUTTON -> DBBlock.Type.BUTTON
            CoverBlock.Type.INCUT -> DBBlock.Type.INCUT
            CoverBlock.Type.LIST -> DBBlock.Type.LIST
            CoverBlock.Type.VIDEO -> DBBlock.Type.VIDEO
            CoverBlock.Type.MEDIA -> DBBlock.Type.MEDIA
            CoverBlock.Type.TWEET -> DBBlock.Type.TWEET
            CoverBlock.Type.TELEGRAM -> DBBlock.Type.TELEGRAM
            CoverBlock.Type.QUIZ -> DBBlock.Type.QUIZ
            CoverBlock.Type.PERSON -> DBBlock.Type.PERSON
            CoverBlock.Type.EMBED -> DBBlock.Type.EMBED
            CoverBlock.Type.SPOTIFY -> DBBlock.Type.SPOTIFY
            CoverBlock.Type.YAMUSIC -> DBBlock.Type.YAMUSIC
            CoverBlock.Type.UNSUPPORTED -> DBBlock.Type.UNSUPPORTED
        }

        // Only type, anchor and hidden are set at construction. Every payload field keeps
        // DBBlock's default unless a branch below assigns it.
        val block = DBBlock(
            type = entryType,
            anchor = data.anchor,
            hidden = data.hidden
        )

        // A null payload skips all decoding, so even a known type such as QUOTE is stored with
        // base fields only.
        data.data?.let {
            when (type) {
                CoverBlock.Type.TEXT -> {
                    try {
                        val text = json.decodeFromJsonElement<TextBlock>(it)
                        // Plain text is stored in the title field, the same field that WARNING,
                        // VIDEO, TWEET and TELEGRAM also write.
                        block.title = text.text
                    } catch (t: Throwable) {
                        // Catching Throwable means any decoding error, such as a missing required
                        // field or a mismatched JSON shape, is only logged. The same pattern
                        // repeats in every branch below.
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.WARNING -> {
                    try {
                        val warning = json.decodeFromJsonElement<WarningBlock>(it)
                        block.title = formatWarning(warning)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.QUOTE -> {
                    try {
                        val quote = json.decodeFromJsonElement<QuoteBlock>(it)
                        // The arguments are positional, so their order must follow the
                        // DBBlockQuote constructor. If that constructor had adjacent parameters of
                        // the same type in another order, values would be swapped without a
                        // compile error.
                        block.quote = Embeds.DBBlockQuote(
                            quote.text,
                            quote.textSize,
                            quote.type,
                            quote.subline1
                        )
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.LINK -> {
                    try {
                        val link = json.decodeFromJsonElement<LinkBlock>(it)
                        // The nested link data is optional and is passed to linkMapper even when
                        // null. What gets stored in that case is decided by linkMapper.
                        block.link = linkMapper.convert(link.link?.data)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.AUDIO -> {
                    try {
                        val audio = json.decodeFromJsonElement<AudioBlock>(it)
                        block.audio = audioMapper.convert(audio)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.NUMBER -> {
                    try {
                        val number = json.decodeFromJsonElement<NumberBlock>(it)
                        block.number = Embeds.DBBlockNumber(
                            number.number,
                            number.title
                        )
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.DELIMITER -> {
                    try {
                        val delimiter = json.decodeFromJsonElement<DelimiterBlock>(it)
                        // The delimiter's own type goes into contentType, the same field that the
                        // LIST branch uses for its list type.
                        block.contentType = delimiter.type
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.HEADER -> {
                    try {
                        val text = json.decodeFromJsonElement<HeaderBlock>(it)
                        block.header = Embeds.DBBlockHeader(
                            text.text,
                            text.style
                        )
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.CODE -> {
                    try {
                        val text = json.decodeFromJsonElement<CodeBlock>(it)
                        // Caps stored code at its first 10000 characters. A 12000-character
                        // snippet keeps its first 10000, and shorter text is kept whole.
                        block.code = text.text.take(10000)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.BUTTON -> {
                    try {
                        val button = json.decodeFromJsonElement<ButtonBlock>(it)
                        block.button = Embeds.DBBlockButton(
                            button.text,
                            button.url,
                            button.textColor,
                            button.backgroundColor
                        )
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.INCUT -> {
                    try {
                        val text = json.decodeFromJsonElement<IncutBlock>(it)
                        block.incut = Embeds.DBBlockIncut(
                            text.text,
                            text.textSize,
                            text.type
                        )
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.LIST -> {
                    try {
                        val text = json.decodeFromJsonElement<ListBlock>(it)
                        // Both values come from the already decoded object, so once decoding
                        // succeeds, the two assignments happen together.
                        block.listItems = text.items
                        block.contentType = text.type
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.VIDEO -> {
                    try {
                        val video = json.decodeFromJsonElement<VideoBlock>(it)
                        // The title is assigned before videoMapper runs. If that mapper throws,
                        // the stored block keeps the title but has no video.
                        block.title = video.title
                        block.video = videoMapper.convert(video.video)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.MEDIA -> {
                    try {
                        val media = json.decodeFromJsonElement<MediaListBlock>(it)
                        // The whole item list is converted in one call, so mediaMapper.convertAll
                        // decides how items that cannot be mapped are handled.
                        block.media = mediaMapper.convertAll(media.items)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.TWEET -> {
                    try {
                        val social = json.decodeFromJsonElement<TweetBlock>(it)
                        // As with VIDEO, the title is set first. If socialTwitterMapper throws,
                        // the title survives without social data.
                        block.title = social.title
                        block.social = socialTwitterMapper.convert(social)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.TELEGRAM -> {
                    try {
                        val social = json.decodeFromJsonElement<TelegramBlock>(it)
                        // Same order as the tweet branch: a failure in socialTelegramMapper leaves
                        // only the title set.
                        block.title = social.title
                        block.social = socialTelegramMapper.convert(social)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.QUIZ -> {
                    try {
                        val quiz = json.decodeFromJsonElement<QuizBlock>(it)
                        // The entire decoded quiz block is handed to quizMapper, not just a nested
                        // field.
                        block.quiz = quizMapper.convert(quiz)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.PERSON -> {
                    try {
                        val person = json.decodeFromJsonElement<PersonBlock>(it)
                        // personMapper receives the whole decoded PersonBlock and its result is
                        // stored unchanged.
                        block.person = personMapper.convert(person)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.EMBED -> {
                    try {
                        val embed = json.decodeFromJsonElement<EmbedBlock>(it)
                        // Conversion goes through the embedEntryPojoMapper nested inside
                        // embedMapper, applied to the data of the decoded embed. Its result is
                        // then wrapped in DBBlockEmbed before storage.
                        val pojo = embedMapper.embedEntryPojoMapper.convert(embed.embed.data)
                        block.embed = Embeds.DBBlockEmbed(pojo)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                // SPOTIFY and YAMUSIC both fill universalBox, and their stored types stay
                // distinct. Like the other branches, each logs its failures.
                CoverBlock.Type.SPOTIFY -> {
                    try {
                        val spotify = json.decodeFromJsonElement<SpotifyBlock>(it)
                        // Only the nested spotify object is passed to the universal mapper, not
                        // the surrounding block.
                        block.universalBox = blockUniversalMapper.convert(spotify.spotify)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                CoverBlock.Type.YAMUSIC -> {
                    try {
                        val yamusic = json.decodeFromJsonElement<YaMusicBlock>(it)
                        // Only the nested yaMusic object is converted, by the same universal
                        // mapper used for SPOTIFY.
                        block.universalBox = blockUniversalMapper.convert(yamusic.yaMusic)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                // A payload on an unsupported block is ignored, so the entity keeps only its base
                // fields.
                CoverBlock.Type.UNSUPPORTED -> Unit
            }
        }

        // A new entity is built on each call, so converting the same CoverBlock twice gives two
        // separate objects.
        return block
    }
}

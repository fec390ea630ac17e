/*
 * Turns one API block into an editor block model in two passes. parseBlockData reads a Type from
 * the block's type string and decodes the JSON payload with that type's serializer, or keeps the
 * payload as raw JSON text. convert then branches on the class of that result, copies hidden and
 * anchor from the envelope and builds the payload, using andropovMapper for attachments. An embed
 * block decodes a nested post and hands its blocks to this mapper's convertAll. Only the video
 * probe catches a failure; every other decode or mapping error escapes from convert.
 */
package ru.galnelio.core_mapper.post

import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_mapper.andropov.AndropovUniversalBoxMapper
import ru.galnelio.core_mapper.andropov.AndropovDataMapper
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.AudioBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.ButtonBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.CodeBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.DividerBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.EmbedBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.HeaderBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.LinkBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.ListBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.MediaBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.PersonBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.QuizBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.QuoteBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.Spotify
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.TelegramBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.Type
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.TypographyBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.UnsupportedBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.VideoBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.YaMusic
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.AudioBlockDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.blocks.ButtonBlockDto
import ru.galnelio.osnova.sdk.model.blocks.CodeBlockDto
import ru.galnelio.osnova.sdk.model.blocks.DividerBlockDto
import ru.galnelio.osnova.sdk.model.blocks.EmbedBlockDto
import ru.galnelio.osnova.sdk.model.blocks.HeaderBlockDto
import ru.galnelio.osnova.sdk.model.blocks.LinkBlockDto
import ru.galnelio.osnova.sdk.model.blocks.ListBlockDto
import ru.galnelio.osnova.sdk.model.blocks.MediaBlockDto
import ru.galnelio.osnova.sdk.model.blocks.PersonBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuizBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlockDto
import ru.galnelio.osnova.sdk.model.blocks.SpotifyItemBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TypographyBlockDto
import ru.galnelio.osnova.sdk.model.blocks.VideoBlockDto
import ru.galnelio.osnova.sdk.model.blocks.YaMusicItemBlockDto
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto

/**
 * Maps blocks as the API sends them to the editor's block model, for posts embedded in an edited
 * post. The API blocks carry no cover flag, so every mapped block has cover false.
 */
class PostBlockDtoMapper
/**
 * json decodes both the block payload and, for embeds, the nested post. andropovMapper converts
 * every attachment: audio, media images, video, avatars, item boxes, links and telegram.
 */
@Inject
constructor(
  private val json: Json,
  private val andropovMapper: AndropovMapper,
  private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
  private val andropovDataMapper: AndropovDataMapper
) : Mapper<BlockDto, BlockModel> {

  // Returns Any: a DTO for a recognised type, or a String of raw JSON for Type.Unsupported and for
  // a video that cannot be mapped. convert relies on exactly that split. The when is an expression
  // with no else, so each Type subtype needs a branch here. A payload that does not fit the chosen
  // serializer makes decodeFromJsonElement throw.
  private fun parseBlockData(data: JsonElement, type: Type): Any {
    return when (type) {
      is Type.Header ->
        json.decodeFromJsonElement(HeaderBlockDto.serializer(), data)
      is Type.Media ->
        json.decodeFromJsonElement(MediaBlockDto.serializer(), data)
      is Type.Video -> {
        // Only toVideoBlockData runs inside runCatching, so a payload that fails to decode as
        // VideoBlockDto still throws. The probe's result is discarded, and convert maps the same
        // DTO again.
        val videoBlockDto = json.decodeFromJsonElement(VideoBlockDto.serializer(), data)
        // Falls back to the raw JSON when the video cannot be mapped
        if (runCatching { toVideoBlockData(videoBlockDto) }.isSuccess) videoBlockDto else data.toString()
      }
      is Type.Spotify ->
        json.decodeFromJsonElement(SpotifyItemBlockDto.serializer(), data)
      is Type.YaMusic ->
        json.decodeFromJsonElement(YaMusicItemBlockDto.serializer(), data)
      is Type.Button ->
        json.decodeFromJsonElement(ButtonBlockDto.serializer(), data)
      is Type.Audio ->
        json.decodeFromJsonElement(AudioBlockDto.serializer(), data)
      is Type.List ->
        json.decodeFromJsonElement(ListBlockDto.serializer(), data)
      is Type.Quote ->
        json.decodeFromJsonElement(QuoteBlockDto.serializer(), data)
      is Type.Text ->
        json.decodeFromJsonElement(TypographyBlockDto.serializer(), data)
      is Type.Delimiter ->
        json.decodeFromJsonElement(DividerBlockDto.serializer(), data)
      is Type.Quiz ->
        json.decodeFromJsonElement(QuizBlockDto.serializer(), data)
      // An image sent as an array reads as no image, and the person still maps.
      is Type.Person ->
        json.decodeFromJsonElement(PersonBlockDto.serializer(), data)
      is Type.Embed ->
        json.decodeFromJsonElement(EmbedBlockDto.serializer(), data)
      is Type.Telegram ->
        json.decodeFromJsonElement(TelegramBlockDto.serializer(), data)
      is Type.Code ->
        json.decodeFromJsonElement(CodeBlockDto.serializer(), data)
      is Type.Link ->
        json.decodeFromJsonElement(LinkBlockDto.serializer(), data)
      is Type.Unsupported ->
        data.toString()
    }
  }

  private fun toAudioBlockData(dto: AudioBlockDto): AudioBlockModel.Data {
    return AudioBlockModel.Data(
      title = dto.title,
      hash = dto.hash,
      audio = andropovMapper.convert(dto.audio)
    )
  }

  // Nothing here catches a failure from DividerBlockModel.Type.from on the raw type string.
  private fun toDividerBlockData(dto: DividerBlockDto): DividerBlockModel.Data {
    return DividerBlockModel.Data(
      type = DividerBlockModel.Type.from(dto.type)
    )
  }

  private fun toHeaderBlockData(dto: HeaderBlockDto): HeaderBlockModel.Data {
    return HeaderBlockModel.Data(
      text = dto.text,
      headerType = HeaderBlockModel.HeaderType.from(dto.style)
    )
  }

  // ListType.valueOf looks up dto.type by its exact constant name, case included. A name the model
  // lacks throws IllegalArgumentException, which nothing here catches, so the whole convert call
  // fails.
  private fun toListBlockData(dto: ListBlockDto): ListBlockModel.Data {
    return ListBlockModel.Data(
      type = ListBlockModel.ListType.valueOf(dto.type),
      items = dto.items
    )
  }

  // Each media item becomes one Data in the same order, with its image converted by
  // andropovMapper. An empty item list gives an ItemData with no items.
  private fun toMediaBlockData(dto: MediaBlockDto): MediaBlockModel.ItemData {
    return MediaBlockModel.ItemData(
      items = dto.items.map { mediaDto ->
        MediaBlockModel.Data(
          title = mediaDto.title,
          image = andropovMapper.convert(mediaDto.image)
        )
      }
    )
  }

  private fun toQuoteBlockData(dto: QuoteBlockDto): QuoteBlockModel.Data {
    return QuoteBlockModel.Data(
      text = dto.text,
      subline = dto.subline
    )
  }

  private fun toTypographyBlockData(dto: TypographyBlockDto): TypographyBlockModel.Data {
    return TypographyBlockModel.Data(
      text = dto.text
    )
  }

  // Called twice for each kept video: first as the probe in parseBlockData, then from convert. An
  // exception on the first call turns the block into an UnsupportedBlockModel instead of failing
  // convert.
  private fun toVideoBlockData(dto: VideoBlockDto): VideoBlockModel.Data {
    return VideoBlockModel.Data(
      title = dto.title,
      video = andropovMapper.convert(dto.video)
    )
  }

  // The model follows the class that parseBlockData returned, not the type alone, and the type is
  // stored as read. Example: a Type.Video block whose video attachment makes andropovMapper throw
  // comes back as a String. It becomes an UnsupportedBlockModel whose type is Type.Video and whose
  // data is the raw JSON.
  override fun convert(data: BlockDto): BlockModel {
    val type = Type.from(data.type)
    val cover = false

    // Each value that parseBlockData can currently return has a branch below, so the else throws
    // only when parseBlockData gains a result class with no branch here.
    return when (val blockData = parseBlockData(data.data, type)) {
      is TypographyBlockDto -> {
        TypographyBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toTypographyBlockData(blockData)
        )
      }
      is MediaBlockDto -> {
        MediaBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toMediaBlockData(blockData)
        )
      }
      is EmbedBlockDto -> {
        // The embed payload is decoded a second time, from embed.data into EmbedPostDto. A
        // mismatch here throws out of convert; it does not fall back to raw JSON.
        val embedData = json.decodeFromJsonElement(EmbedPostDto.serializer(), blockData.embed.data)
        // originalId, title, isEditorial and date are copied from the nested post, and its blocks
        // go to convertAll on this same mapper.
        EmbedBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = EmbedBlockModel.Data.Full(
            originalId = embedData.originalId,
            title = embedData.title,
            subsite = embedData.topic?.run {
              // topic is optional, so a post without one gets a null subsite. author is read
              // without a null check, and both avatars go through andropovMapper.
              EmbedBlockModel.Data.Full.User(id, name, avatar = andropovMapper.convert(avatar))
            },
            author = embedData.author.run {
              EmbedBlockModel.Data.Full.User(id, name, avatar = andropovMapper.convert(avatar))
            },
            isEditorial = embedData.isEditorial,
            blocks = convertAll(embedData.blocks),
            date = embedData.date
          )
        )
      }
      is AudioBlockDto -> {
        AudioBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toAudioBlockData(blockData)
        )
      }
      is YaMusicItemBlockDto -> {
        // The item box is converted and its data cast to UniversalBox. If andropovMapper yields
        // any other data kind, the cast throws ClassCastException out of convert.
        YaMusic(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = andropovMapper.convert(blockData.itemBox).data as AndropovModel.Data.UniversalBox
        )
      }
      is QuizBlockDto -> {
        // Each quiz item entry becomes one Option holding its key and value; hash and title are
        // copied.
        QuizBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = QuizBlockModel.Data(
            hash = blockData.hash,
            title = blockData.title,
            options = blockData.items.map { entry ->
              QuizBlockModel.Data.Option(
                key = entry.key,
                value = entry.value
              )
            }
          )
        )
      }
      is SpotifyItemBlockDto -> {
        // Uses the same conversion and cast as the YaMusic branch, applied to the Spotify item
        // box.
        Spotify(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = andropovMapper.convert(blockData.itemBox).data as AndropovModel.Data.UniversalBox
        )
      }
      is VideoBlockDto -> {
        // Only a video that passed the probe in parseBlockData reaches this branch, so
        // toVideoBlockData runs here on a DTO it has already mapped once without error.
        VideoBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toVideoBlockData(blockData)
        )
      }
      is ListBlockDto -> {
        // An unknown list type throws from toListBlockData here. It does not fall back to
        // UnsupportedBlockModel the way a video does.
        ListBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toListBlockData(blockData)
        )
      }
      is ButtonBlockDto -> {
        // Button text, colours and url are copied unchanged, and this mapper checks neither the
        // URL nor the colours.
        ButtonBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = ButtonBlockModel.Data(
            text = blockData.text,
            textColor = blockData.textColor,
            backgroundColor = blockData.backgroundColor,
            url = blockData.url
          )
        )
      }
      is DividerBlockDto -> {
        // The only field read from the divider DTO is its type, through toDividerBlockData.
        DividerBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toDividerBlockData(blockData)
        )
      }
      is PersonBlockDto -> {
        // A missing image stays null, because andropovMapper.convert runs only when an image is
        // present.
        PersonBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = PersonBlockModel.Data(
            image = blockData.image?.run(andropovMapper::convert),
            title = blockData.title,
            description = blockData.description
          )
        )
      }
      is CodeBlockDto -> {
        CodeBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = CodeBlockModel.Data(
            text = blockData.text,
            lang = blockData.lang
          )
        )
      }
      is LinkBlockDto -> {
        // The link attachment's data is cast to AndropovModel.Data.Link, so a different data kind
        // throws ClassCastException out of convert.
        LinkBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = LinkBlockModel.Data(
            andropovMapper.convert(blockData.link).data as AndropovModel.Data.Link
          )
        )
      }
      is HeaderBlockDto -> {
        HeaderBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toHeaderBlockData(blockData)
        )
      }
      is QuoteBlockDto -> {
        QuoteBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toQuoteBlockData(blockData)
        )
      }
      is TelegramBlockDto -> {
        // The telegram attachment is converted whole, with no cast, unlike the item-box and link
        // branches.
        TelegramBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = TelegramBlockModel.Data(
            telegram = andropovMapper.convert(blockData.telegram),
            title = blockData.title
          )
        )
      }
      is String -> {
        // Reached for Type.Unsupported and for a video that failed the probe. The data keeps the
        // raw JSON text, so the block is still kept in the model.
        UnsupportedBlockModel(
          type = type,
          cover = cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = blockData
        )
      }
      else ->
        throw Exception("Unexpected type: ${blockData::class.java}. Check String.toMappedDto parser")
    }
  }
}

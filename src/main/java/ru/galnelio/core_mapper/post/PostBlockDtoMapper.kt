package ru.galnelio.core_mapper.post

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import ru.galnelio.core_mapper.andropov.AndropovDataMapper
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_mapper.andropov.AndropovUniversalBoxMapper
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_model.post.block.BlockModel.AudioBlockModel
import ru.galnelio.core_model.post.block.BlockModel.ButtonBlockModel
import ru.galnelio.core_model.post.block.BlockModel.CodeBlockModel
import ru.galnelio.core_model.post.block.BlockModel.DividerBlockModel
import ru.galnelio.core_model.post.block.BlockModel.EmbedBlockModel
import ru.galnelio.core_model.post.block.BlockModel.HeaderBlockModel
import ru.galnelio.core_model.post.block.BlockModel.LinkBlockModel
import ru.galnelio.core_model.post.block.BlockModel.ListBlockModel
import ru.galnelio.core_model.post.block.BlockModel.MediaBlockModel
import ru.galnelio.core_model.post.block.BlockModel.PersonBlockModel
import ru.galnelio.core_model.post.block.BlockModel.QuizBlockModel
import ru.galnelio.core_model.post.block.BlockModel.QuoteBlockModel
import ru.galnelio.core_model.post.block.BlockModel.Spotify
import ru.galnelio.core_model.post.block.BlockModel.TelegramBlockModel
import ru.galnelio.core_model.post.block.BlockModel.Type
import ru.galnelio.core_model.post.block.BlockModel.TypographyBlockModel
import ru.galnelio.core_model.post.block.BlockModel.UnsupportedBlockModel
import ru.galnelio.core_model.post.block.BlockModel.VideoBlockModel
import ru.galnelio.core_model.post.block.BlockModel.YaMusic
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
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

class PostBlockDtoMapper
@Inject
constructor(
  private val gson: Gson,
  private val andropovMapper: AndropovMapper,
  private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
  private val andropovDataMapper: AndropovDataMapper
) : Mapper<BlockDto, BlockModel> {

  // Returns a DTO whose runtime class picks the branch in convert, so every Type here must yield a
  // class that convert handles.
  private fun parseBlockData(json: String, type: Type): Any {
    return when (type) {
      is Type.Header ->
        gson.fromJson(json, HeaderBlockDto::class.java)
      is Type.Media ->
        gson.fromJson(json, MediaBlockDto::class.java)
      is Type.Video -> {
        // The video is mapped here only as a probe and again in convert; a String result there
        // becomes UnsupportedBlockModel rather than an exception.
        val videoBlockDto = gson.fromJson(json, VideoBlockDto::class.java)
        // Falls back to the raw JSON when the video cannot be mapped
        if (runCatching { toVideoBlockData(videoBlockDto!!) }.isSuccess) videoBlockDto else json
      }
      is Type.Spotify ->
        gson.fromJson(json, SpotifyItemBlockDto::class.java)
      is Type.YaMusic ->
        gson.fromJson(json, YaMusicItemBlockDto::class.java)
      is Type.Button ->
        gson.fromJson(json, ButtonBlockDto::class.java)
      is Type.Audio ->
        gson.fromJson(json, AudioBlockDto::class.java)
      is Type.List ->
        gson.fromJson(json, ListBlockDto::class.java)
      is Type.Quote ->
        gson.fromJson(json, QuoteBlockDto::class.java)
      is Type.Text ->
        gson.fromJson(json, TypographyBlockDto::class.java)
      is Type.Delimiter ->
        gson.fromJson(json, DividerBlockDto::class.java)
      is Type.Quiz ->
        gson.fromJson(json, QuizBlockDto::class.java)
      is Type.Person -> {
        val jsonObject = gson.fromJson(json, JsonObject::class.java)

        // The image is parsed on its own, and the image entry is handled before the rest of the
        // object goes to Gson.
        val imageJson: JsonElement = jsonObject.x("image")
        // When this check fails, the block keeps no image and the person still maps.
        val image: AndropovDto? = if (imageJson.r()) {
          gson.fromJson(imageJson, AndropovDto::class.java)
        } else {
          imageJson.p()
          null
        }

        jsonObject.z("image")

        // copy overrides any image Gson produced, so the image built above is the only one kept.
        gson.fromJson(jsonObject, PersonBlockDto::class.java).copy(image = image)
      }
      is Type.Embed ->
        gson.fromJson(json, EmbedBlockDto::class.java)
      is Type.Telegram ->
        gson.fromJson(json, TelegramBlockDto::class.java)
      is Type.Code ->
        gson.fromJson(json, CodeBlockDto::class.java)
      is Type.Link ->
        gson.fromJson(json, LinkBlockDto::class.java)
      is Type.Unsupported ->
        json
    }
  }

  private fun toAudioBlockData(dto: AudioBlockDto): AudioBlockModel.Data {
    return AudioBlockModel.Data(
      title = dto.title,
      hash = dto.hash,
      audio = andropovMapper.convert(dto.audio)
    )
  }

  private fun toDividerBlockData(dto: DividerBlockDto): DividerBlockModel.Data {
    return DividerBlockModel.Data(
      lineType = DividerBlockModel.Type.from(dto.type)
    )
  }

  private fun toHeaderBlockData(dto: HeaderBlockDto): HeaderBlockModel.Data {
    return HeaderBlockModel.Data(
      title = dto.text
    )
  }

  // valueOf matches the name exactly and throws on any other string; unlike video, nothing here
  // catches it, so convert fails for the whole block.
  private fun toListBlockData(dto: ListBlockDto): ListBlockModel.Data {
    return ListBlockModel.Data(
      type = ListBlockModel.ListType.valueOf(dto.type),
      items = dto.items
    )
  }

  private fun toMediaBlockData(dto: MediaBlockDto): MediaBlockModel.ItemData {
    return MediaBlockModel.ItemData(
      mediaList = dto.items.map { mediaDto ->
        MediaBlockModel.Data(
          caption = mediaDto.title,
          media = andropovMapper.convert(mediaDto.image)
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

  private fun toVideoBlockData(dto: VideoBlockDto): VideoBlockModel.Data {
    return VideoBlockModel.Data(
      caption = dto.title,
      video = andropovMapper.convert(dto.video)
    )
  }

  override fun convert(data: BlockDto): BlockModel {
    val type = Type.from(data.type)

    // Branches follow the parsed class, not type, though type is still stored; cover, hidden and
    // anchor always come from the outer BlockDto.
    return when (val blockData = parseBlockData(data.data, type)) {
      is TypographyBlockDto -> {
        TypographyBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toTypographyBlockData(blockData)
        )
      }
      is MediaBlockDto -> {
        MediaBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toMediaBlockData(blockData)
        )
      }
      is EmbedBlockDto -> {
        // Embed data is a second JSON string inside the block and is parsed separately here.
        val embedData = gson.fromJson(blockData.embed.data, EmbedBlockDto.Data::class.java)
        EmbedBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = EmbedBlockModel.Data(
            embedOriginalId = embedData.originalId,
            title = embedData.title,
            subsite = embedData.subsite?.run {
              // Subsite is optional and becomes null, but author is dereferenced directly and must
              // be present.
              EmbedBlockModel.Data.User(id, name, original = andropovMapper.convert(avatar))
            },
            author = embedData.author.run {
              EmbedBlockModel.Data.User(id, name, original = andropovMapper.convert(avatar))
            },
            editorial = embedData.isEditorial,
            blocks = convertList(embedData.blocks),
            date = embedData.date
          )
        )
      }
      is AudioBlockDto -> {
        AudioBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toAudioBlockData(blockData)
        )
      }
      is YaMusicItemBlockDto -> {
        // Yandex Music and Spotify share the box mapper and differ only in the service tag.
        YaMusic(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          original = AndropovModel.Data.UniversalBox(
            service = AndropovModel.Data.UniversalBox.Service.YANDEX_MUSIC,
            data = andropovUniversalBoxMapper.convert(blockData.itemBox.box.data)
          )
        )
      }
      is QuizBlockDto -> {
        QuizBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = QuizBlockModel.Data(
            hash = blockData.hash,
            title = blockData.title,
            items = blockData.items.map { entry ->
              QuizBlockModel.Data.Option(
                text = entry.key,
                count = entry.value
              )
            }
          )
        )
      }
      is SpotifyItemBlockDto -> {
        Spotify(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          original = AndropovModel.Data.UniversalBox(
            service = AndropovModel.Data.UniversalBox.Service.SPOTIFY,
            data = andropovUniversalBoxMapper.convert(blockData.itemBox.box.data)
          )
        )
      }
      is VideoBlockDto -> {
        VideoBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toVideoBlockData(blockData)
        )
      }
      is ListBlockDto -> {
        ListBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toListBlockData(blockData)
        )
      }
      is ButtonBlockDto -> {
        ButtonBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = ButtonBlockModel.Data(
            title = blockData.text,
            titleColor = blockData.textColor,
            backgroundColor = blockData.backgroundColor,
            url = blockData.url
          )
        )
      }
      is DividerBlockDto -> {
        DividerBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toDividerBlockData(blockData)
        )
      }
      is PersonBlockDto -> {
        PersonBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = PersonBlockModel.Data(
            image = blockData.image?.run(andropovMapper::convert),
            name = blockData.title,
            position = blockData.description
          )
        )
      }
      is CodeBlockDto -> {
        CodeBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = CodeBlockModel.Data(
            code = blockData.text,
            lang = blockData.lang
          )
        )
      }
      is LinkBlockDto -> {
        LinkBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          model = AndropovModel.Data.Link(
            (andropovDataMapper.convert(blockData.link) as AndropovModel.Data.Link).data
          )
        )
      }
      is HeaderBlockDto -> {
        HeaderBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toHeaderBlockData(blockData)
        )
      }
      is QuoteBlockDto -> {
        QuoteBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = toQuoteBlockData(blockData)
        )
      }
      is TelegramBlockDto -> {
        TelegramBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          data = TelegramBlockModel.Data(
            telegram = andropovMapper.convert(blockData.telegram),
            title = blockData.title
          )
        )
      }
      is String -> {
        // A String comes from Type.Unsupported or from a video whose probe mapping failed.
        UnsupportedBlockModel(
          type = type,
          cover = data.cover,
          hidden = data.hidden,
          anchor = data.anchor,
          original = blockData
        )
      }
      else ->
        throw Exception("Unexpected type: ${blockData::class.java}. Check String.toMappedDto parser")
    }
  }
}

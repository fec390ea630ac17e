package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.media.MediaTypeState
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock

/**
 * The picture url serves as both id and source, so two items with the same url share an id. Width and
 * height feed the sizable substrate.
 */
val TelegramBlock.Data.Photo.asUiModel
    get() = MediaItemState(
        id = leonardoUrl,
        source = FileSourceStable(FileSource.External(leonardoUrl)),
        substrate = Substrate.Sizable(width, height),
        mode = MediaItemState.Mode.Default(MediaTypeState.Image),
    )

/**
 * Mirrors Photo. Only the media type differs, with Video given null.
 */
val TelegramBlock.Data.Video.asUiModel
    get() = MediaItemState(
        id = thumbnailUrl,
        source = FileSourceStable(FileSource.External(thumbnailUrl)),
        substrate = Substrate.Sizable(width, height),
        mode = MediaItemState.Mode.Default(MediaTypeState.Video(null)),
    )

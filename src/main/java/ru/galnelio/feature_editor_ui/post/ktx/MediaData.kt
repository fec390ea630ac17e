package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_editor_ui.post.block.MediaData

fun MediaData.getMediaPath(): String {
    // A video has no path of its own, so this recurses into its thumbnail; uploaded media are
    // named by their uuid.
    return when (this) {
        is MediaData.Andropov.Media.Gif -> uuid
        is MediaData.Andropov.Media.Image -> uuid
        is MediaData.Andropov.Media.Movie -> uuid
        is MediaData.Andropov.Video -> thumbnail.getMediaPath()
        is MediaData.File -> when (val file = source) { is FileSource.Internal -> file.file.absolutePath; is FileSource.External -> file.file }
    }
}

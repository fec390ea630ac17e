package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.feature_editor_ui.post.block.MediaData

fun MediaData.getMediaPath(): String {
    // A video has no path of its own, so this recurses into its wrapped media.
    return when (this) {
        is MediaData.Andropov.Media.Gif -> path
        is MediaData.Andropov.Media.Image -> path
        is MediaData.Andropov.Media.Movie -> path
        is MediaData.Andropov.Video -> media.getMediaPath()
        is MediaData.File -> file.value.absolutePath
    }
}

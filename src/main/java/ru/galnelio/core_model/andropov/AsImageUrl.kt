package ru.galnelio.core_model.andropov

/**
 * The uuid of the image this model shows (a video shows its thumbnail), for building its url.
 */
fun AndropovModel.asImageUrl(): String {
    return when (val data = this.data) {
        is AndropovModel.Data.Media.Image -> data.uuid
        is AndropovModel.Data.Video -> (data.thumbnail.data as AndropovModel.Data.Media.Image).uuid
        is AndropovModel.Data.Audio,
        is AndropovModel.Data.Link,
        is AndropovModel.Data.Media.Movie,
        is AndropovModel.Data.Telegram,
        is AndropovModel.Data.UniversalBox -> {
            // Callers must pass only image or video models; every other kind throws.
            throw Exception("Impossible to map ${AndropovModel::class.java} as image URL")
        }
        else -> throw Exception("Impossible to map ${AndropovModel::class.java} as image URL")
    }
}

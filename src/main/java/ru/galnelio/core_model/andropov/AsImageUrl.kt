package ru.galnelio.core_model.andropov

fun AndropovModel.asImageUrl(): String {
    return when (val data = this.data) {
        is AndropovModel.Data.Media.Image -> data.url
        is AndropovModel.Data.Video -> (data.source.data as AndropovModel.Data.Media.Image).url
        is AndropovModel.Data.Audio,
        is AndropovModel.Data.Link,
        is AndropovModel.Data.Media.Movie,
        is AndropovModel.Data.Telegram,
        is AndropovModel.Data.UniversalBox -> {
            // Callers must pass only image or video models; every other kind throws.
            throw Exception("Impossible to map ${AndropovModel::class.java} as image URL")
        }
    }
}

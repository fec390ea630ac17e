/*
 * Emits the subsite's url on textEvents, or nothing while subsite is null.
 */
package ru.galnelio.osnova.mvvm.subsite

internal suspend fun SubsiteViewModel.onMenuShareClicked() {
    val url = subsite.value?.let {
        it.url
    } ?: return

    textEvents.emit(url)
}

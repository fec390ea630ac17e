/*
 * Gallery actions: a pending dialog to remove the media with the given id, or nothing pending.
 */
package ru.galnelio.feature_gallery.mvvm.model

sealed interface Action {
    data class ShowRemoveMediaDialog(val id: String) : Action
    data object Idle : Action
}

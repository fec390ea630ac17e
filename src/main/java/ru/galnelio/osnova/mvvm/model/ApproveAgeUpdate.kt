/*
 * Suspend extension on EntryModel that calls auth.s with null and true.
 */
package ru.galnelio.osnova.mvvm.model

private suspend fun EntryModel.approveAgeUpdate() {
    auth.s(null, true)
}

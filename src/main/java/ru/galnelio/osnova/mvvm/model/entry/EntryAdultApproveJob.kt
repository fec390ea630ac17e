/*
 * Refreshes the current user's info through the model's auth when run.
 */
package ru.galnelio.osnova.mvvm.model.entry

class EntryAdultApproveJob(
    private val model: EntryModel
) {
    suspend fun run() {
        model.auth.updateUserInfo()
    }
}

package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.modules.auth.AuthImpl

class EntryAdultApproveJob(
    private val model: EntryModel
) {
    /**
     * Requires model.auth to be AuthImpl, otherwise the cast throws.
     */
    suspend fun run() {
        (model.auth as AuthImpl).updateUserInfo()
    }
}

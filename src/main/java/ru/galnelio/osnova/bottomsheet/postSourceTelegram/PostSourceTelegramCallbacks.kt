/*
 * Lets the sheet report a chosen username back to its host.
 */
package ru.galnelio.osnova.bottomsheet.postSourceTelegram

interface PostSourceTelegramCallbacks {
    fun onUsernameSelected(username: String)
}

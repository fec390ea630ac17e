/*
 * Calls the stored callback with true each time run is called.
 */
package ru.galnelio.osnova.mvvm.model.entry

class EntryAdultApproveCallbackJob(
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() = callback(true)
}

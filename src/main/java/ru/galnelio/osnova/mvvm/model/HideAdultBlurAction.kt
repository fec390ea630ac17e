/*
 * Tells the entries repository to set adult visibility to false for one entry id.
 */
package ru.galnelio.osnova.mvvm.model

class HideAdultBlurAction(private val model: SearchModel, private val id: Int) {
    suspend fun run() {
        model.entriesRepo.setAdultVisibility(id, false)
    }
}

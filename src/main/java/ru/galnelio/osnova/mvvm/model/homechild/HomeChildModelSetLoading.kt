/*
 * Puts the model into loading state; nothing here clears it.
 */
package ru.galnelio.osnova.mvvm.model.homechild

class HomeChildModelSetLoading(private val model: HomeChildModel) {
    suspend fun run() {
        model.setLoading(true)
    }
}

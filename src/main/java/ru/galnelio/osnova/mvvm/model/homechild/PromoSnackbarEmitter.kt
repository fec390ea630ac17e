package ru.galnelio.osnova.mvvm.model.homechild

internal class PromoSnackbarEmitter(private val model: HomeChildModel, private val items: ArrayList<Any>) {
    /**
     * Emits the same items list instance on every call.
     */
    suspend fun emit() {
        model.cacheClearedEvents.emit(items)
    }
}

package ru.galnelio.core_recyclerview.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Holds change handlers, result handlers and the handlers run after them. The list references are
 * fixed, but their contents are mutable.
 */
class PayloadResultHandler<VT : RecyclerView.ViewHolder> {

    fun interface ChangeHandler<T : RecyclerView.ViewHolder> {
        fun handleChange(holder: T, payload: ChangedPayload): Boolean
    }

    fun interface ResultHandler<T : RecyclerView.ViewHolder> {
        fun handle(holder: T, payload: PayloadResult): Boolean
    }

    fun interface PostHandler<T : RecyclerView.ViewHolder> {
        fun handlePost(holder: T)
    }

    val changeHandlers = ArrayList<Pair<KClass<out ChangedPayload>, ChangeHandler<VT>>>()
    val resultHandlers = ArrayList<Pair<KClass<out PayloadResult>, ResultHandler<VT>>>()
    val postHandlers = ArrayList<PostHandler<VT>>()

    /**
     * Handles changes whose value is a [T]. The handler may take the item's own holder type; the
     * holder given to handlePayloadResults must then be of that type.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : ChangedPayload> onChange(noinline handler: (Nothing, ChangedPayload) -> Boolean) {
        val typed = handler as (VT, ChangedPayload) -> Boolean
        changeHandlers.add(T::class to ChangeHandler { holder, payload -> typed(holder, payload) })
    }

    /**
     * Runs after the payloads are handled, whether or not all of them were.
     */
    fun doAfterHandle(handler: (VT) -> Unit) {
        postHandlers.add(PostHandler(handler))
    }

    fun onBind(handler: (VT) -> Unit) = doAfterHandle(handler)
}

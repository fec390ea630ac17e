/*
 * Sends PayloadResult values to per-type handlers that the caller registers in a
 * PayloadResultHandler builder, and reports whether the holder was updated from them. The builder
 * runs first, then payloads are filtered and matched to handlers, and post handlers run last. Two
 * shortcuts take a holder cast to VT or passed in, with the default ignore lists.
 */
package ru.galnelio.core_recyclerview.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Обрабатывает payload'ы обработчиками, заданными в [builder].
 *
 * @return true - если список неигнорируемых payload'ов не пуст и все они обработаны
 */
fun <VT : RecyclerView.ViewHolder> handlePayloadResults(
    viewHolder: VT,
    payloads: List<PayloadResult>,
    ignoredPayloadTypes: List<KClass<out PayloadResult>> = listOf(PayloadResult.IsContentEquals::class),
    ignorePayloadChanges: List<KClass<out ChangedPayload>> = emptyList(),
    builder: PayloadResultHandler<VT>.() -> Unit,
): Boolean {
    val handler = PayloadResultHandler<VT>()
    handler.builder()

    // With the defaults, [IsContentEquals, Change(x)] leaves just [Change(x)].
    val remainingPayloads = payloads
        .filter { payload -> ignoredPayloadTypes.none { it.isInstance(payload) } }
        .filter { payload -> payload !is PayloadResult.Change<*> || ignorePayloadChanges.none { it.isInstance(payload.value) } }

    // all stops at the first payload that returns false, so later payloads go unhandled.
    val allHandled = remainingPayloads.all { payload ->
        when (payload) {
            is PayloadResult.Change<*> -> {
                val value = payload.value
                // A value matching several keys goes to each matching handler; one with no match
                // counts as unhandled.
                val changeHandlers = handler.changeHandlers.mapNotNull { (key, changeHandler) -> changeHandler.takeIf { key.isInstance(value) } }
                changeHandlers.isNotEmpty() && changeHandlers.all {
                    it.handleChange(viewHolder, value)
                }
            }
            else -> {
                val resultHandlers = handler.resultHandlers
                    .mapNotNull { (key, resultHandler) -> resultHandler.takeIf { key.isInstance(payload) } }
                resultHandlers.isNotEmpty() && resultHandlers.all { it.handle(viewHolder, payload) }
            }
        }
    }

    // Post handlers run even when handling failed or nothing remained.
    handler.postHandlers.forEach {
        it.handlePost(viewHolder)
    }

    // An empty remainder gives false, so [IsContentEquals] alone returns false; from
    // ListItem.handlePayloads that makes SimpleListAdapter do a full bind.
    return allHandled && remainingPayloads.isNotEmpty()
}

/**
 * handlePayloadResults for a holder of the item's own type [VT].
 */
@Suppress("UNCHECKED_CAST")
fun <VT : RecyclerView.ViewHolder> RecyclerView.ViewHolder.handlePayload(
    payloads: List<PayloadResult>,
    builder: PayloadResultHandler<VT>.() -> Unit,
): Boolean = handlePayloadResults(this as VT, payloads, builder = builder)

/**
 * The JVM name differs because the extension above erases to the same signature.
 */
@JvmName("handlePayloadFor")
fun <VT : RecyclerView.ViewHolder> handlePayload(
    viewHolder: VT,
    payloads: List<PayloadResult>,
    builder: PayloadResultHandler<VT>.() -> Unit,
): Boolean = handlePayloadResults(viewHolder, payloads, builder = builder)

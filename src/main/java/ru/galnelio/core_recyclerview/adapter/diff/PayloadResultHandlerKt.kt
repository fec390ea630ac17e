package ru.galnelio.core_recyclerview.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Обрабатывает payload'ы обработчиками, заданными в [builder].
 *
 * @return true - если список неигнорируемых payload'ов не пуст и все они обработаны
 */
fun handlePayloadResults(
    viewHolder: RecyclerView.ViewHolder,
    payloads: List<PayloadResult>,
    ignoredPayloadTypes: List<KClass<out PayloadResult>> = listOf(PayloadResult.IsContentEquals::class),
    ignorePayloadChanges: List<KClass<out ChangedPayload>> = emptyList(),
    builder: PayloadResultHandler<ChangedPayload>.() -> Unit,
): Boolean {
    val handler = PayloadResultHandler<ChangedPayload>()
    handler.builder()

    // By default IsContentEquals entries are dropped first, so they neither fail nor count as
    // handled.
    val remainingPayloads = payloads
        .filter { payload -> ignoredPayloadTypes.none { it.isInstance(payload) } }

    val allHandled = remainingPayloads.all { payload ->
        when (payload) {
            is PayloadResult.Change<*> -> {
                val value = payload.value
                // Every handler whose key type matches the change value runs. If none match, the
                // change counts as unhandled, and `all` stops at the first false.
                val postHandlers = handler.postHandlers.mapNotNull { (key, changeHandler) -> changeHandler.takeIf { key.isInstance(value) } }
                postHandlers.isNotEmpty() && postHandlers.all {
                    val typedTypeHandler = it as PayloadResultHandler.ChangeHandler
                    typedTypeHandler.handleChange(viewHolder, value)
                }
            }
            else -> {
                val resultHandlers = handler.changeHandlers
                    .mapNotNull { (key, resultHandler) -> resultHandler.takeIf { key.isInstance(payload) } }
                resultHandlers.isNotEmpty() && resultHandlers.all { it.handle(viewHolder, payload) }
            }
        }
    }

    // Post handlers run even when some payload was left unhandled.
    handler.pendingPayloads.forEach {
        (it as PayloadResultHandler.PostHandler).handlePost(viewHolder)
    }

    // An empty list after filtering returns false, so the adapter falls back to a full bind.
    return allHandled && remainingPayloads.isNotEmpty()
}

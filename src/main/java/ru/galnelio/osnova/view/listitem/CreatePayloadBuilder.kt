package ru.galnelio.osnova.view.listitem

import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder

/**
 * Collects the payloads of a diff against this item in the order block adds them.
 */
internal fun DifferListItem.createPayloadBuilder(block: PayloadResultBuilder.() -> Unit): List<PayloadResult> =
    PayloadResultBuilder().apply(block).results

internal infix fun PayloadResult.add(builder: PayloadResultBuilder) = builder.add(this)

internal fun PayloadResultBuilder.isEmpty(): Boolean = results.isEmpty()

/**
 * Adds result only when nothing was added before.
 */
internal fun PayloadResultBuilder.default(result: PayloadResult) {
    if (results.isEmpty()) add(result)
}

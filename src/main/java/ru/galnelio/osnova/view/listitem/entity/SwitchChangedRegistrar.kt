/*
 * Registers, when invoked, a post-handler that pairs the SwitchChanged payload class with a
 * SwitchChangedHandler bound to this item.
 */
package ru.galnelio.osnova.view.listitem.entity

import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

class SwitchChangedRegistrar(
    val item: TextSwitchEntityListItem
) : Function1<PayloadResultHandler, Unit> {
    override fun invoke(handlerList: PayloadResultHandler) {
        handlerList.postHandlers.add(
            Pair(TextSwitchEntityListItem.SwitchChanged::class, SwitchChangedHandler(item))
        )
    }
}

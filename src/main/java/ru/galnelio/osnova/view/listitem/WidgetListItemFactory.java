/*
 * Exposes the widget holder's adapter factory as a no-argument Kotlin function, calling it on each
 * invoke.
 */
package ru.galnelio.osnova.view.listitem;

import kotlin.jvm.functions.Function0;

public final class WidgetListItemFactory implements Function0 {
    @Override
    public final Object invoke() {
        return WidgetListItem.ViewHolder.createListAdapter();
    }
}

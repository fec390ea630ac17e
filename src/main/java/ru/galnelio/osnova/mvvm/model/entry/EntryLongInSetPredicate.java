/*
 * Tests whether a boxed Long is in the entry model's ids collection and returns the answer boxed,
 * for use as a one-argument function.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import kotlin.jvm.functions.Function1;

public final class EntryLongInSetPredicate implements Function1 {
    public final EntryModel model;
    
    public EntryLongInSetPredicate(EntryModel model) {
        super();
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        Long value = (Long) o;
        return model.ids.contains(value);
    }
}

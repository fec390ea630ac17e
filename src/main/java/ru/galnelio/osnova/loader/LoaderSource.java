/*
 * Serves one page of results at a single position, returned by getDefaultPosition.
 */
package ru.galnelio.osnova.loader;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public abstract class LoaderSource<T, V> implements Source<T, V> {
    public static final class Companion {
        private Companion() {}
    }

    static {
        new LoaderSource.Companion();
    }

    /**
     * Defaults to Integer.MIN_VALUE, so containsPosition matches only that value unless a subclass
     * overrides this.
     */
    public int getDefaultPosition() {
        return Integer.MIN_VALUE;
    }

    @Override
    public final Object load(
        int requestPosition,
        Object cursor,
        Object source,
        Continuation continuation
    ) {
        // The requested position and continuation are ignored; only the cursor and source reach
        // fetch.
        return fetch(cursor, source);
    }

    public abstract Object fetch(Object cursor, Object source);

    @Override
    public final boolean containsPosition(int requestPosition) {
        // True for exactly one position.
        return getDefaultPosition() == requestPosition;
    }

    @Override
    public List getItems() {
        return EmptyList.INSTANCE;
    }
}

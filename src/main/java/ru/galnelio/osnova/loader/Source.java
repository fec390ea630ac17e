/*
 * Contract for feed sources, with coroutine-style methods that take a Continuation.
 */
package ru.galnelio.osnova.loader;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Source<T, V> {
    /**
     * By default, returns Unit at once without suspending and ignores params.
     */
    default Object init(InitData params, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    Object load(
        int requestPosition,
        Object cursor,
        Object source,
        Continuation continuation
    );

    boolean containsPosition(int requestPosition);

    List getItems();
}

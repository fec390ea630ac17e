/*
 * Serves the AppDispatchers interface from two final fields set once in the constructor. getIo and
 * getDefault return those same dispatcher objects on every call, with no lookup or creation.
 */
package ru.galnelio.osnova.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonDispatchers implements AppDispatchers {
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher defaultDispatcher;

    // Only the second and third dispatchers are kept.
    public CommonDispatchers(CoroutineDispatcher immediateDispatcher, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher dispatchersDispatcher) {
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return ioDispatcher;
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }
}

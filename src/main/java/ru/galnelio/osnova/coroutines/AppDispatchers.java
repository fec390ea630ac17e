package ru.galnelio.osnova.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

// Holder of the app's coroutine dispatchers (callers read `dispatchers.io` / `dispatchers.default`).
public interface AppDispatchers {
    CoroutineDispatcher getIo();

    CoroutineDispatcher getDefault();
}

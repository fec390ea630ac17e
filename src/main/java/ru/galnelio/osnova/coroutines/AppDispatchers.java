package ru.galnelio.osnova.coroutines;

// Marker type for the holders of the app's coroutine dispatchers.
public interface AppDispatchers {
}

/*
 * Declares a Kotlin suspending lookup that resolves a city name to a LocateModel through a
 * Continuation.
 */
package ru.galnelio.osnova.repository.locate;

import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.models.LocateModel;

public interface LocateRepository {
    Object findLocation(String city, Continuation<? super LocateModel> c);
}

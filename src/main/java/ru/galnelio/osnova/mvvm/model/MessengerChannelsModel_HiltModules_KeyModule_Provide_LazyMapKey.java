/*
 * Holds one int constant, provideKey, set to 0.
 */
package ru.galnelio.osnova.mvvm.model;

public final class MessengerChannelsModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int provideKey = 0;
}

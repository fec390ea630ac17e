/*
 * Holds one shared ComposableLambdaImpl for the toolbar, built once during class initialization so
 * that callers reuse the same instance. The INSTANCE field and the lambda field are both final.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DiscoveryFilterToolbarKt {
    public static final ComposableSingletons$DiscoveryFilterToolbarKt INSTANCE = new ComposableSingletons$DiscoveryFilterToolbarKt();
    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(15);
        // Same construction as the date and sort holders, with its own dispatcher argument and
        // key.
        composableLambda = new ComposableLambdaImpl(770863068, dispatcher, false);
    }
}

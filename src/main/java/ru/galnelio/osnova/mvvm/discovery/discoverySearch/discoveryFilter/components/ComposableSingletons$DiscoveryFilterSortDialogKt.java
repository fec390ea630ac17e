/*
 * Holds one shared ComposableLambdaImpl for the sort dialog, built once during class
 * initialization so that callers reuse the same instance. The INSTANCE field and the lambda field
 * are both final.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DiscoveryFilterSortDialogKt {
    public static final ComposableSingletons$DiscoveryFilterSortDialogKt INSTANCE = new ComposableSingletons$DiscoveryFilterSortDialogKt();
    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(14);
        // Same construction as the date and toolbar holders, with its own dispatcher argument and
        // key.
        composableLambda = new ComposableLambdaImpl(1388006920, dispatcher, false);
    }
}

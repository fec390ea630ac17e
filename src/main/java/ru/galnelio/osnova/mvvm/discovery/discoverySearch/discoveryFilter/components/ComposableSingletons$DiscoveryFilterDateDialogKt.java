/*
 * Holds one shared ComposableLambdaImpl for the date dialog, built once during class
 * initialization so that callers reuse the same instance. The INSTANCE field and the lambda field
 * are both final.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DiscoveryFilterDateDialogKt {
    public static final ComposableSingletons$DiscoveryFilterDateDialogKt INSTANCE = new ComposableSingletons$DiscoveryFilterDateDialogKt();
    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(13);
        // The dispatcher and the fixed int key are passed unchanged; the sort and toolbar holders
        // are built the same way.
        composableLambda = new ComposableLambdaImpl(1654045688, dispatcher, false);
    }
}

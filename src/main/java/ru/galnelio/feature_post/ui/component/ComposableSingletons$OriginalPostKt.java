/*
 * Holds one shared composable lambda, created once in the static initializer by wrapping a
 * ComposableLambdaDispatcher built with 27 in a ComposableLambdaImpl with a fixed key.
 */
package ru.galnelio.feature_post.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$OriginalPostKt {

    public static final ComposableSingletons$OriginalPostKt instance = new ComposableSingletons$OriginalPostKt();

    public static final ComposableLambdaImpl lambda;

    static {
        ComposableLambdaDispatcher content = new ComposableLambdaDispatcher(27);
        lambda = new ComposableLambdaImpl(-485845682, content, false);
    }
}

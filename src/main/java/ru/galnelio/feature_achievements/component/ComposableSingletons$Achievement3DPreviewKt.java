/*
 * Keeps one shared ComposableLambdaImpl, built once at class load from a
 * ComposableLambdaDispatcher with argument 3 and the fixed key 1817414443, so every reader sees
 * the same instance.
 */
package ru.galnelio.feature_achievements.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$Achievement3DPreviewKt {

    public static final ComposableSingletons$Achievement3DPreviewKt INSTANCE = new ComposableSingletons$Achievement3DPreviewKt();

    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(3);
        composableLambda = new ComposableLambdaImpl(1817414443, dispatcher, false);
    }
}

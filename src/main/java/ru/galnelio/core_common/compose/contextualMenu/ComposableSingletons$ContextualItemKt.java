/*
 * Keeps one composable lambda, created once when the class loads by wrapping a
 * ComposableLambdaDispatcher, so every reader of lambda shares the same instance.
 */
package ru.galnelio.core_common.compose.contextualMenu;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$ContextualItemKt {
    public static final ComposableSingletons$ContextualItemKt INSTANCE = new ComposableSingletons$ContextualItemKt();
    public static final ComposableLambdaImpl lambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(11);
        lambda = new ComposableLambdaImpl(73576535, dispatcher, false);
    }
}

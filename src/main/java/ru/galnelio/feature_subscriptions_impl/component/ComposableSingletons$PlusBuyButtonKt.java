package ru.galnelio.feature_subscriptions_impl.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

/**
 * Stores the composable lambda of the plus buy button so it can be reused.
 */
public final class ComposableSingletons$PlusBuyButtonKt {
    public static final ComposableSingletons$PlusBuyButtonKt INSTANCE = new ComposableSingletons$PlusBuyButtonKt();
    public static final ComposableLambdaImpl lambdaInstance;

    static {
        // Built once in the static initializer, so every caller shares this single lambda
        // instance.
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(29);
        lambdaInstance = new ComposableLambdaImpl(108108178, dispatcher, false);
    }
}

package ru.galnelio.core_common.compose.toolbar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableContentSwitch;

/**
 * Holds shared composable lambdas that are built once when the class loads, so every reader gets
 * the same instance.
 */
public final class ComposableSingletons$SimpleToolbarKt {
    public static final ComposableSingletons$SimpleToolbarKt instance;

    public static final ComposableLambdaImpl lambda2;

    public static final ComposableLambdaImpl lambda3;

    static {
        ComposableSingletons$SimpleToolbarKt singleton = new ComposableSingletons$SimpleToolbarKt();
        instance = singleton;
        ComposableContentSwitch firstVariant = new ComposableContentSwitch(4);
        // The first lambda is created but not kept
        new ComposableLambdaImpl(876603881, firstVariant, false);
        ComposableContentSwitch secondVariant = new ComposableContentSwitch(5);
        // The fields are final and set only here, so each one keeps a single instance.
        lambda2 = new ComposableLambdaImpl(-885870132, secondVariant, false);
        ComposableContentSwitch thirdVariant = new ComposableContentSwitch(6);
        lambda3 = new ComposableLambdaImpl(-864165424, thirdVariant, false);
    }
}

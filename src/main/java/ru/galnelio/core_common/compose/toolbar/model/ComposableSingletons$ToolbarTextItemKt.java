/*
 * Holds one composable lambda, built once at class load around an AccentColorApplier made with 20,
 * so every reader of lambda gets the same object.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.AccentColorApplier;

public final class ComposableSingletons$ToolbarTextItemKt {
    public static final ComposableLambdaImpl lambda;
    public static final ComposableSingletons$ToolbarTextItemKt instance = new ComposableSingletons$ToolbarTextItemKt();

    static {
        lambda = new ComposableLambdaImpl(945212487, new AccentColorApplier(20), false);
    }
}

/*
 * Holds one composable lambda, built once at class load around an AccentColorApplier made with 19,
 * so every reader of lambda gets the same object.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.AccentColorApplier;

public final class ComposableSingletons$ToolbarTextFieldItemKt {
    public static final ComposableLambdaImpl lambda;
    public static final ComposableSingletons$ToolbarTextFieldItemKt instance = new ComposableSingletons$ToolbarTextFieldItemKt();

    static {
        lambda = new ComposableLambdaImpl(-427371375, new AccentColorApplier(19), false);
    }
}

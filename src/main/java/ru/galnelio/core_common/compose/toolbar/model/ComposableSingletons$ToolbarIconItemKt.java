/*
 * Holds one composable lambda, built once at class load around an AccentColorApplier made with 18.
 * ToolbarIconItem uses it when its loading content is defaulted.
 */
package ru.galnelio.core_common.compose.toolbar.model;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.AccentColorApplier;

public final class ComposableSingletons$ToolbarIconItemKt {
    public static final ComposableLambdaImpl lambda;
    public static final ComposableSingletons$ToolbarIconItemKt instance = new ComposableSingletons$ToolbarIconItemKt();

    static {
        lambda = new ComposableLambdaImpl(-134624742, new AccentColorApplier(18), false);
    }
}

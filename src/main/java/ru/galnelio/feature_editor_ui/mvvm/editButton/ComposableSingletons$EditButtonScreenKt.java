/*
 * Holds one composable lambda, lambda1, built a single time in the static initializer and then
 * shared by every reader of the static field.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$EditButtonScreenKt {
    public static final ComposableSingletons$EditButtonScreenKt INSTANCE = new ComposableSingletons$EditButtonScreenKt();
    public static final ComposableLambdaImpl lambda1;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(18);
        lambda1 = new ComposableLambdaImpl(-715298417, dispatcher, false);
    }
}

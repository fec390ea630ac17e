/*
 * Holds two ComposableLambdaImpl objects that are created once, when the class loads, and shared
 * through static fields. One wraps an AccentColorApplier and the other a
 * ComposableLambdaDispatcher, so every user reuses the same lambda objects.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.AccentColorApplier;
import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$EditorScreenKt {
    public static final ComposableSingletons$EditorScreenKt INSTANCE = new ComposableSingletons$EditorScreenKt();

    public static final ComposableLambdaImpl colorAndTextLambda = new ComposableLambdaImpl(579742391, new AccentColorApplier(16), false);

    public static final ComposableLambdaImpl dispatcherLambda = new ComposableLambdaImpl(-2100828654, new ComposableLambdaDispatcher(23), false);
}

/*
 * Builds one ComposableLambdaImpl around a ComposableLambdaDispatcher when the class loads and
 * exposes it through a static field beside the single INSTANCE.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$EditQuizScreenKt {
    public static final ComposableSingletons$EditQuizScreenKt INSTANCE = new ComposableSingletons$EditQuizScreenKt();
    public static final ComposableLambdaImpl lambda$307673649;

    static {
        ComposableLambdaDispatcher composableLambdaDispatcher20 = new ComposableLambdaDispatcher(21);
        // The key passed here is the same number that appears in the field name.
        lambda$307673649 = new ComposableLambdaImpl(307673649, composableLambdaDispatcher20, false);
    }
}

/*
 * Keeps one shared ComposableLambdaImpl, dialogLambda, built once in the static initializer from a
 * ComposableLambdaDispatcher, so every reference reads the same instance through the class.
 */
package ru.galnelio.feature_editor_ui.component.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$DialogsKt {
    public static final ComposableSingletons$DialogsKt INSTANCE;
    public static final ComposableLambdaImpl dialogLambda;
    
    static {
        INSTANCE = new ComposableSingletons$DialogsKt();
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher(12);
        dialogLambda = new ComposableLambdaImpl(-901798907, composableLambdaDispatcher, false);
    }
}

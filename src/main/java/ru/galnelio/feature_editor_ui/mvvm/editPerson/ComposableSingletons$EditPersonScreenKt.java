/*
 * Holds two composable lambdas, lambda1 and lambda2, each built with its own
 * ComposableLambdaDispatcher in the static initializer, so both are created once and shared by
 * every reader.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$EditPersonScreenKt {
    public static final ComposableSingletons$EditPersonScreenKt INSTANCE = new ComposableSingletons$EditPersonScreenKt();
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        ComposableLambdaDispatcher dispatcher1 = new ComposableLambdaDispatcher(19);
        lambda1 = new ComposableLambdaImpl(870733675, dispatcher1, false);
        ComposableLambdaDispatcher dispatcher2 = new ComposableLambdaDispatcher(20);
        lambda2 = new ComposableLambdaImpl(-9155719, dispatcher2, false);
    }
}

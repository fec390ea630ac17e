/*
 * Holds one Compose lambda, lambda1, shared by all callers. It is created once in the static
 * initializer from a ComposableLambdaDispatcher built with 7 and a fixed integer key.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$CommentAccessDialogKt {
    public static final ComposableSingletons$CommentAccessDialogKt INSTANCE = new ComposableSingletons$CommentAccessDialogKt();
    public static final ComposableLambdaImpl lambda1;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(7);
        lambda1 = new ComposableLambdaImpl(1548810868, dispatcher, false);
    }
}

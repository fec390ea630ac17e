/*
 * Holds one shared composable lambda, keyed 1903258101 and backed by
 * ComposableLambdaDispatcher(26), so every caller reads the same instance from this class.
 */
package ru.galnelio.feature_nickname.mvvm.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$NicknameToolbarKt {
    public static final ComposableSingletons$NicknameToolbarKt INSTANCE = new ComposableSingletons$NicknameToolbarKt();
    public static final ComposableLambdaImpl lambda$1903258101 = new ComposableLambdaImpl(1903258101, new ComposableLambdaDispatcher(26), false);
}

/*
 * Holds the single composable lambda that CheckBox passes to AnimatedVisibility. It is created
 * once with a fixed key and shared by every call.
 */
package ru.galnelio.feature_subscriptions_impl.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$CheckBoxKt {
    public static final ComposableSingletons$CheckBoxKt INSTANCE = new ComposableSingletons$CheckBoxKt();
    public static final ComposableLambdaImpl checkBoxLambda = new ComposableLambdaImpl(-1191197540, new ComposableLambdaDispatcher(6), false);
}

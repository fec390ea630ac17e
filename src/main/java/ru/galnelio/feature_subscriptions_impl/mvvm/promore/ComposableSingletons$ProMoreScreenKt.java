/*
 * Keeps one shared ComposableLambdaImpl for the pro-more screen, built once during static
 * initialisation from a fixed key and an AccentColorApplier instance.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.AccentColorApplier;

public final class ComposableSingletons$ProMoreScreenKt {
    public static final ComposableSingletons$ProMoreScreenKt INSTANCE = new ComposableSingletons$ProMoreScreenKt();

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-508275071, new AccentColorApplier(17), false);
}

/*
 * Keeps one composable lambda for the audio block, built once when the class loads under a fixed
 * key and shared by every caller.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$AudioBlockKt {
    public static final ComposableSingletons$AudioBlockKt INSTANCE = new ComposableSingletons$AudioBlockKt();
    public static final ComposableLambdaImpl audioBlockLambda = new ComposableLambdaImpl(-566619191, new ComposableLambdaDispatcher(4), false);
}

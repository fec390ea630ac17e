/*
 * Holds one shared composable lambda, built once in the static initializer from a dispatcher and a
 * fixed integer key, so every use of playbackLambda gets the same instance.
 */
package ru.galnelio.feature_gallery.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$PlaybackKt {

    public static final ComposableSingletons$PlaybackKt INSTANCE = new ComposableSingletons$PlaybackKt();

    public static final ComposableLambdaImpl playbackLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(28);
        playbackLambda = new ComposableLambdaImpl(1182155095, dispatcher, false);
    }
}

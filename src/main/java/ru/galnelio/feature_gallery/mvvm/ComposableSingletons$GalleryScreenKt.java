/*
 * Holds one shared composable lambda, built once in the static initializer from a dispatcher and a
 * fixed integer key, so every use of galleryScreenLambda gets the same instance.
 */
package ru.galnelio.feature_gallery.mvvm;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$GalleryScreenKt {

    public static final ComposableSingletons$GalleryScreenKt INSTANCE = new ComposableSingletons$GalleryScreenKt();

    public static final ComposableLambdaImpl galleryScreenLambda;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(24);
        galleryScreenLambda = new ComposableLambdaImpl(-473956588, dispatcher, false);
    }
}

/*
 * Builds, once when the class loads, three composable lambdas, each wrapping a TitleEndIconContent
 * made with its own integer (4, 5, 6). Only the second and third are kept, as lambda2 and lambda3,
 * so every reader shares those two objects.
 */
package ru.galnelio.core_common.compose.toolbar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$SimpleToolbarKt {
    public static final ComposableSingletons$SimpleToolbarKt instance;

    public static final ComposableLambdaImpl lambda2;

    public static final ComposableLambdaImpl lambda3;

    static {
        ComposableSingletons$SimpleToolbarKt singleton = new ComposableSingletons$SimpleToolbarKt();
        instance = singleton;
        TitleEndIconContent firstVariant = new TitleEndIconContent(4);
        // The first lambda is created but not kept
        new ComposableLambdaImpl(876603881, firstVariant, false);
        TitleEndIconContent secondVariant = new TitleEndIconContent(5);
        lambda2 = new ComposableLambdaImpl(-885870132, secondVariant, false);
        TitleEndIconContent thirdVariant = new TitleEndIconContent(6);
        lambda3 = new ComposableLambdaImpl(-864165424, thirdVariant, false);
    }
}

/*
 * Keeps one ComposableLambdaImpl, built with a fixed key and a TitleEndIconContent(1) body, in a
 * static field so callers reuse the same instance.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$PostSummaryBottomSheetKt {

    public static final ComposableSingletons$PostSummaryBottomSheetKt instance = new ComposableSingletons$PostSummaryBottomSheetKt();

    public static final ComposableLambdaImpl postSummaryLambda = new ComposableLambdaImpl(-1050104465, new TitleEndIconContent(1), false);
}

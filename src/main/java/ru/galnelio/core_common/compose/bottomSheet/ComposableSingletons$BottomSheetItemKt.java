/*
 * Holds one ComposableLambdaImpl, built once when the class initializes around a
 * ComposableLambdaDispatcher created with 5. BottomSheetItem uses it as trailingContent when that
 * argument is defaulted.
 */
package ru.galnelio.core_common.compose.bottomSheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.ComposableLambdaDispatcher;

public final class ComposableSingletons$BottomSheetItemKt {
    public static final ComposableSingletons$BottomSheetItemKt INSTANCE = new ComposableSingletons$BottomSheetItemKt();
    public static final ComposableLambdaImpl defaultTrailingContent;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(5);
        defaultTrailingContent = new ComposableLambdaImpl(-493469422, dispatcher, false);
    }
}

/*
 * Holds one ComposableLambdaImpl, built once when the class initializes around a
 * TitleEndIconContent created with 3, and exposes it as defaultContent next to the INSTANCE
 * singleton.
 */
package ru.galnelio.core_common.compose.bottomSheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.TitleEndIconContent;

public final class ComposableSingletons$SimpleBottomSheetKt {
    public static final ComposableSingletons$SimpleBottomSheetKt INSTANCE = new ComposableSingletons$SimpleBottomSheetKt();
    public static final ComposableLambdaImpl defaultContent;

    static {
        TitleEndIconContent contentSwitch = new TitleEndIconContent(3);
        defaultContent = new ComposableLambdaImpl(-1675833590, contentSwitch, false);
    }
}

/*
 * Function0 whose invoke calls DynamicColorsImpl.SerializedDynamicColors.createSerializer() each
 * time and returns the result.
 */
package ru.galnelio.dynamic_colors_impl;

import kotlin.jvm.functions.Function0;

public final class SerializedColorsProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DynamicColorsImpl.SerializedDynamicColors.createSerializer();
    }
}

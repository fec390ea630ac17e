/*
 * Builds dialog padding values. Bit 4 of mask replaces start and bit 8 replaces end with a fixed
 * default, while top and bottom are always fixed.
 */
package ru.galnelio.core_common.compose.dialog;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.ui.unit.Dp;

public final class SimpleDialogDefaults {
    public static final SimpleDialogDefaults INSTANCE = new SimpleDialogDefaults();

    private SimpleDialogDefaults() {
    }

    public static PaddingValuesImpl titlePadding(SimpleDialogDefaults defaults, float start, float end, int mask) {
        float top = 12;
        Dp.Companion dpCompanion = Dp.Companion;
        float bottom = 12;
        // With mask 12 both sides fall back, giving start 16, top 12, end 16 and bottom 12; mask 0
        // keeps the passed start and end.
        float startPadding = (mask & 4) != 0 ? 16 : start;
        float endPadding = (mask & 8) != 0 ? 16 : end;
        defaults.getClass();
        return new PaddingValuesImpl(startPadding, top, endPadding, bottom);
    }

    public static PaddingValuesImpl contentPadding(SimpleDialogDefaults defaults, float start, float end, int mask) {
        float top = 0;
        Dp.Companion dpCompanion = Dp.Companion;
        float bottom = 12;
        // Here the defaults are 8 on each side with no top padding, so mask 4 with start 20 gives
        // 8, 0, end and 12.
        float startPadding = (mask & 4) != 0 ? 8 : start;
        float endPadding = (mask & 8) != 0 ? 8 : end;
        defaults.getClass();
        return new PaddingValuesImpl(startPadding, top, endPadding, bottom);
    }
}

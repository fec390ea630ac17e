/*
 * Converts sp to truncated whole pixels using the display metrics, where unit 2 is
 * COMPLEX_UNIT_SP; an input of zero never reads the context.
 */
package ru.galnelio.core_utils.view.ktx;

import android.content.Context;
import android.util.TypedValue;

public abstract class SpKt {
    public static final int spToPx(int sp, Context context) {
        return sp == 0 ? sp : (int) TypedValue.applyDimension(2, sp, context.getResources().getDisplayMetrics());
    }
}

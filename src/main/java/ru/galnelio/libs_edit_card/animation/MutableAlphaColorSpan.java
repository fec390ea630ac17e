/*
 * Character style that paints text with a stored ARGB color whose alpha byte can be changed.
 * ObjectAnimator drives it through alphaProperty, and the animations set the span on the text
 * again on each frame so the change is seen.
 */
package ru.galnelio.libs_edit_card.animation;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Property;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class MutableAlphaColorSpan extends CharacterStyle implements UpdateAppearance {
    public int color;
    public int alpha;

    public static final Property<MutableAlphaColorSpan, Integer> alphaProperty =
            new Property<MutableAlphaColorSpan, Integer>(Integer.class, "span_alpha") {
                @Override
                public Integer get(@NonNull MutableAlphaColorSpan object) {
                    // Alpha is read from the top byte of color: 0x80FF0000 gives 128.
                    return object.color >>> 24;
                }

                @Override
                public void set(@NonNull MutableAlphaColorSpan object, @IntRange(from = 0, to = 255) Integer value) {
                    object.setAlpha(value);
                }
            };

    public MutableAlphaColorSpan(int color) {
        this.color = color;
    }

    public final void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        this.alpha = alpha;
        // The RGB bits are kept and the top byte is replaced. With alpha 0, 0xFF112233 becomes
        // 0x00112233.
        this.color = (this.color & 0xFFFFFF) | (alpha << 24);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
    }
}

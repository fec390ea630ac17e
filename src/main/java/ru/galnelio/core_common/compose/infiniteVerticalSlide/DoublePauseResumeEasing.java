/*
 * Easing for one cycle made of two moves lasting resumeDuration and two holds lasting
 * pauseDuration; transform maps the cycle fraction to progress using each part's share of the
 * total.
 */
package ru.galnelio.core_common.compose.infiniteVerticalSlide;

import androidx.compose.animation.core.Easing;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class DoublePauseResumeEasing implements Easing {
    public final float pauseDuration;
    public final float resumeDuration;

    public DoublePauseResumeEasing(float pauseDuration, float resumeDuration) {
        this.pauseDuration = pauseDuration;
        this.resumeDuration = resumeDuration;
    }

    public DoublePauseResumeEasing() {
        this(3000.0F, 300.0F);
    }

    // Moves to 0.5, pauses, moves to 1.0 and pauses again within one cycle
    @Override
    public final float transform(float fraction) {
        float pause = this.pauseDuration;
        float resume = this.resumeDuration;
        // With the defaults, total is 6600, resumeFraction is about 0.045 and pauseFraction about
        // 0.455. Because they sum to 0.5, firstPauseEnd and secondMoveStart are both 0.5.
        float total = resume * 2.0F + pause * 2.0F;
        float pauseFraction = pause / total;
        float resumeFraction = resume / total;
        float secondMoveStart = resumeFraction + pauseFraction;
        float firstPauseEnd = 1.0F - secondMoveStart;
        ClosedFloatingPointRange firstPause = RangesKt.rangeTo(resumeFraction, firstPauseEnd);
        ClosedFloatingPointRange secondMove = RangesKt.rangeTo(secondMoveStart, 2 * resumeFraction + pauseFraction);
        if (0.0F <= fraction && fraction <= resumeFraction) {
            // A fraction of 0.0227 gives about 0.25.
            return fraction / 2.0F / resumeFraction;
        }
        if (firstPause.contains(fraction)) {
            return 0.5F;
        }
        if (secondMove.contains(fraction)) {
            // The second move starts at firstPauseEnd, which equals secondMoveStart, so a fraction
            // of 0.5227 gives about 0.75.
            return (fraction - firstPauseEnd) / 2.0F / resumeFraction + 0.5F;
        }
        // Every fraction past 0.5 + resumeFraction holds at 1.0.
        return 1.0F;
    }
}

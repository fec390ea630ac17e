/*
 * Captures every argument of one line-chart call so the chart can be composed again later. When
 * invoked with a Composer, it replays the stored values into LineChartKt.b in a fixed positional
 * order and returns Unit. It holds nothing beyond these final fields, and each invocation makes
 * exactly one call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextMeasurer;

import ir.ehsannarmani.compose_charts.LineChartKt;
import ir.ehsannarmani.compose_charts.models.AnimationMode;
import ir.ehsannarmani.compose_charts.models.DividerProperties;
import ir.ehsannarmani.compose_charts.models.DotProperties;
import ir.ehsannarmani.compose_charts.models.GridProperties;
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties;
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties;
import ir.ehsannarmani.compose_charts.models.LabelProperties;
import ir.ehsannarmani.compose_charts.models.PopupProperties;
import ir.ehsannarmani.compose_charts.models.ZeroLineProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineChartComposable implements Function2 {
    /**
     * The upper end of the value range. It travels with minY, and the two are passed as the last
     * two doubles of the call, after labelProperties.
     */
    public final double maxY;
    /**
     * Passed as the float argument between labelHelperProperties and textMeasurer.
     */
    public final float minimumValue;
    public final Modifier modifier;
    /**
     * A long value passed right after the animated flag.
     */
    public final long animationDelay;
    public final GridProperties gridProperties;
    public final boolean animated;
    public final LabelProperties labelProperties;
    public final DividerProperties dividerProperties;
    public final TextMeasurer textMeasurer;
    public final LabelHelperProperties labelHelperProperties;
    public final HorizontalIndicatorProperties horizontalIndicatorProperties;
    public final AnimationMode animationMode;
    public final PopupProperties popupProperties;
    public final DotProperties dotProperties;
    public final double minY;
    /**
     * The second changed-flags word from the call site. It goes through updateChangedFlags on each
     * invoke and is then passed as the final argument.
     */
    public final int changedFlags;
    public final ZeroLineProperties zeroLineProperties;
    /**
     * The series list, held by reference as given. It is passed second, right after the modifier.
     */
    public final List data;

    /**
     * Parameters arrive in the order LineChartKt.b takes them, followed by two flag words; only
     * $changedFlags2 is stored.
     */
    public LineChartComposable(final Modifier $modifier, final List $data, final boolean $animated, final long $animationDelay, final AnimationMode $animationMode, final DividerProperties $dividerProperties, final GridProperties $gridProperties, final ZeroLineProperties $zeroLineProperties, final HorizontalIndicatorProperties $horizontalIndicatorProperties, final LabelHelperProperties $labelHelperProperties, final float $minimumValue, final TextMeasurer $textMeasurer, final PopupProperties $popupProperties, final DotProperties $dotProperties, final LabelProperties $labelProperties, final double $minY, final double $maxY, final int $changedFlags, final int $changedFlags2) {
        this.modifier = $modifier;
        this.data = $data;
        this.animated = $animated;
        this.animationDelay = $animationDelay;
        this.animationMode = $animationMode;
        this.dividerProperties = $dividerProperties;
        this.gridProperties = $gridProperties;
        this.zeroLineProperties = $zeroLineProperties;
        this.horizontalIndicatorProperties = $horizontalIndicatorProperties;
        this.labelHelperProperties = $labelHelperProperties;
        this.minimumValue = $minimumValue;
        this.textMeasurer = $textMeasurer;
        this.popupProperties = $popupProperties;
        this.dotProperties = $dotProperties;
        this.labelProperties = $labelProperties;
        this.minY = $minY;
        this.maxY = $maxY;
        this.changedFlags = $changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer; any other object fails this cast with
        // ClassCastException.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The first set of changed flags is fixed at the call site
        final int changed = RecomposeScopeImplKt.updateChangedFlags(134221185);
        // updateChangedFlags runs on each invoke rather than once in the constructor, so the
        // stored field itself is never changed.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        final Modifier $modifier = this.modifier;
        final List $data = this.data;
        final boolean $animated = this.animated;
        final long $animationDelay = this.animationDelay;
        final AnimationMode $animationMode = this.animationMode;
        final DividerProperties $dividerProperties = this.dividerProperties;
        final GridProperties $gridProperties = this.gridProperties;
        final ZeroLineProperties $zeroLineProperties = this.zeroLineProperties;
        final HorizontalIndicatorProperties $horizontalIndicatorProperties = this.horizontalIndicatorProperties;
        final LabelHelperProperties $labelHelperProperties = this.labelHelperProperties;
        final float $minimumValue = this.minimumValue;
        final TextMeasurer $textMeasurer = this.textMeasurer;
        final PopupProperties $popupProperties = this.popupProperties;
        final DotProperties $dotProperties = this.dotProperties;
        final LabelProperties $labelProperties = this.labelProperties;
        final double $minY = this.minY;
        final double $maxY = this.maxY;
        // Arguments are positional and several share a type. minY and maxY are both doubles, and
        // the property objects sit side by side, so swapping a pair here would still compile but
        // pass the values to the wrong parameters.
        LineChartKt.b($modifier, $data, $animated, $animationDelay, $animationMode, $dividerProperties, $gridProperties, $zeroLineProperties, $horizontalIndicatorProperties, $labelHelperProperties, $minimumValue, $textMeasurer, $popupProperties, $dotProperties, $labelProperties, $minY, $maxY, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}

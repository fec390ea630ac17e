/*
 * Captures every argument of LabelsKt.a except the Composer, so invoke can call it later with the
 * Composer it receives and then return Unit. All seven values and changed are final and set at
 * construction, so each invocation passes the same label properties, labels list, indicator
 * properties, label width, density, text measurer and spacing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.unit.Density;

import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties;
import ir.ehsannarmani.compose_charts.models.LabelProperties;
import ir.ehsannarmani.compose_charts.utils.LabelsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelsComposable implements Function2 {
    public final LabelProperties labelProperties;
    public final List labels;
    public final HorizontalIndicatorProperties indicatorProperties;
    /**
     * Forwarded as given; this class does no unit conversion on labelWidth or spacing.
     */
    public final float labelWidth;
    public final Density density;
    public final TextMeasurer textMeasurer;
    public final float spacing;
    public final int changed;

    public LabelsComposable(final LabelProperties labelProperties, final List labels, final HorizontalIndicatorProperties indicatorProperties, final float labelWidth, final Density density, final TextMeasurer textMeasurer, final float spacing, final int changed) {
        this.labelProperties = labelProperties;
        this.labels = labels;
        this.indicatorProperties = indicatorProperties;
        this.labelWidth = labelWidth;
        this.density = density;
        this.textMeasurer = textMeasurer;
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final LabelProperties labelProperties = this.labelProperties;
        final List labels = this.labels;
        final HorizontalIndicatorProperties indicatorProperties = this.indicatorProperties;
        final float labelWidth = this.labelWidth;
        final Density density = this.density;
        final TextMeasurer textMeasurer = this.textMeasurer;
        final float spacing = this.spacing;
        // changed gets its low bit set before updateChangedFlags; changed 0 becomes 1.
        LabelsKt.a(labelProperties, labels, indicatorProperties, labelWidth, density, textMeasurer, spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}

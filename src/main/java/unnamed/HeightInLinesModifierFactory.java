/*
 * Builds a modifier inside a composition that bounds a height by a minimum and a maximum number of
 * lines. It measures the style's sample text once as one line and once as two lines, takes the
 * difference as the step per extra line, and turns the line counts into integer bounds that go
 * through density.j0 and then SizeKt.g. Each resolved or measured value is cached in a remembered
 * slot and recomputed only when its inputs change. The slots are read in a fixed order inside one
 * replace group.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.HeightInLinesModifierKt;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

public final class HeightInLinesModifierFactory implements Function3 {
    public final TextStyle $textStyle;
    /**
     * A minLines of 1 and a maxLines of Integer.MAX_VALUE each leave that side without a bound.
     */
    public final int minLines;
    public final int maxLines;

    public HeightInLinesModifierFactory(final int minLines, final int maxLines, final TextStyle textStyle) {
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object invoke(final Object modifierArg, final Object composerArg, final Object changedArg) {
        final Modifier modifier = (Modifier) modifierArg;
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        final GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startReplaceGroup(408240218);
        final OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
        final int minLines = this.minLines;
        final int maxLines = this.maxLines;
        // Runs before the early return, so it receives the counts even when no modifier is built.
        HeightInLinesModifierKt.a(minLines, maxLines);
        // With neither side bounded, nothing needs measuring. The replace group is still closed
        // before returning, so the composer's group nesting stays balanced.
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            final Modifier.Companion companion = Modifier.Companion;
            gapComposer.endReplaceGroup();
            return companion;
        }
        final Density density = (Density) gapComposer.consume(CompositionLocalsKt.h);
        final FontFamily.Resolver resolver = (FontFamily.Resolver) gapComposer.consume(CompositionLocalsKt.k);
        final LayoutDirection direction = (LayoutDirection) gapComposer.consume(CompositionLocalsKt.n);
        final TextStyle textStyle = this.$textStyle;
        // The non-short-circuit | runs every changed call on every pass, so each compared input
        // keeps its stored value current; || would skip the later comparisons.
        final boolean styleChanged = gapComposer.changed(textStyle) | gapComposer.changed(direction.ordinal());
        // The style resolved against the layout direction is cached. It is recomputed when
        // textStyle or the direction ordinal changed, or when the slot is still empty on the first
        // pass.
        Object resolvedStyle = gapComposer.rememberedValue();
        final Composer.Companion composerCompanion = Composer.Companion;
        if (!styleChanged) {
            composerCompanion.getClass();
            if (resolvedStyle == Composer.Companion.getEmpty()) {
                resolvedStyle = TextStyleKt.a(textStyle, direction);
                gapComposer.updateRememberedValue(resolvedStyle);
            }
        } else {
            resolvedStyle = TextStyleKt.a(textStyle, direction);
            gapComposer.updateRememberedValue(resolvedStyle);
        }
        final TextStyle style = (TextStyle) resolvedStyle;
        final boolean fontInputsChanged = gapComposer.changed(resolver) | gapComposer.changed(style);
        Object fontState = gapComposer.rememberedValue();
        resolveFont: {
            if (!fontInputsChanged) {
                composerCompanion.getClass();
                if (fontState != Composer.Companion.getEmpty()) {
                    break resolveFont;
                }
            }
            // Missing font attributes get defaults before resolving: FontWeight.f for the weight,
            // 0 for the style and FontSynthesis.e for the synthesis.
            final SpanStyle spanStyle = style.a;
            final FontFamily fontFamily = spanStyle.f;
            FontWeight fontWeight = spanStyle.c;
            if (fontWeight == null) {
                FontWeight.Companion.getClass();
                fontWeight = FontWeight.f;
            }
            final FontStyle fontStyle = spanStyle.d;
            int fontStyleValue;
            if (fontStyle != null) {
                fontStyleValue = fontStyle.a;
            } else {
                FontStyle.Companion.getClass();
                fontStyleValue = 0;
            }
            final FontSynthesis fontSynthesis = spanStyle.e;
            int fontSynthesisValue;
            if (fontSynthesis != null) {
                fontSynthesisValue = fontSynthesis.a;
            } else {
                FontSynthesis.Companion.getClass();
                fontSynthesisValue = FontSynthesis.e;
            }
            // The resolver's answer is stored as a State and read through getValue below. Both
            // measured heights list that value among their keys, so a different value triggers a
            // new measurement.
            fontState = ((FontFamilyResolverImpl) resolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
            gapComposer.updateRememberedValue(fontState);
        }
        final State state = (State) fontState;
        // Height of a single line of sample text
        final Object fontValue = state.getValue();
        final boolean layoutInputsChanged = gapComposer.changed(density) | gapComposer.changed(resolver) | gapComposer.changed(textStyle) | gapComposer.changed(direction.ordinal());
        final boolean singleLineChanged = gapComposer.changed(fontValue) | layoutInputsChanged;
        Object singleLineHeight = gapComposer.rememberedValue();
        if (!singleLineChanged) {
            composerCompanion.getClass();
            if (singleLineHeight == Composer.Companion.getEmpty()) {
                // The & 0xffffffffL keeps only the low 32 bits of the returned long before the
                // cast, so the cached value is that int.
                singleLineHeight = (int) (TextFieldDelegateKt.a(style, density, resolver, TextFieldDelegateKt.a, 1) & 0xffffffffL);
                gapComposer.updateRememberedValue(singleLineHeight);
            }
        } else {
            singleLineHeight = (int) (TextFieldDelegateKt.a(style, density, resolver, TextFieldDelegateKt.a, 1) & 0xffffffffL);
            gapComposer.updateRememberedValue(singleLineHeight);
        }
        final int lineHeight = ((Number) singleLineHeight).intValue();
        // Height of two lines of sample text, giving the per-line increment
        final Object fontValue2 = state.getValue();
        final boolean densityOrResolverChanged = gapComposer.changed(density) | gapComposer.changed(resolver);
        final boolean styleOrAboveChanged = gapComposer.changed(textStyle) | densityOrResolverChanged;
        final boolean directionOrAboveChanged = gapComposer.changed(direction.ordinal()) | styleOrAboveChanged;
        final boolean twoLinesChanged = gapComposer.changed(fontValue2) | directionOrAboveChanged;
        Object twoLineHeight = gapComposer.rememberedValue();
        measureTwoLines: {
            if (!twoLinesChanged) {
                composerCompanion.getClass();
                if (twoLineHeight != Composer.Companion.getEmpty()) {
                    break measureTwoLines;
                }
            }
            final String sample = TextFieldDelegateKt.a;
            // The second sample is the same text joined with a newline and measured as 2 lines.
            // Its difference from the one-line result isolates the extra height that one more line
            // adds.
            twoLineHeight = (int) (TextFieldDelegateKt.a(style, density, resolver, sample + "\n" + sample, 2) & 0xffffffffL);
            gapComposer.updateRememberedValue(twoLineHeight);
        }
        // Worked example: one line measures 20 and two lines measure 44, so lineSpacing is 24.
        // With minLines 3 the minimum is (3 - 1) * 24 + 20 = 68, and with maxLines 5 the maximum
        // is 4 * 24 + 20 = 116.
        final int lineSpacing = ((Number) twoLineHeight).intValue() - lineHeight;
        Integer maxHeight = null;
        Integer minHeight;
        // A null bound leaves that side open. minLines 1 leaves the minimum open even when a
        // maximum is set.
        if (minLines == 1) {
            minHeight = null;
        } else {
            minHeight = (minLines - 1) * lineSpacing + lineHeight;
        }
        if (maxLines != Integer.MAX_VALUE) {
            maxHeight = (maxLines - 1) * lineSpacing + lineHeight;
        }
        final Modifier.Companion modifierCompanion = Modifier.Companion;
        float minDp;
        // Each bound that is present goes through density.j0; an open side uses Dp.d instead.
        if (minHeight != null) {
            minDp = density.j0(minHeight);
        } else {
            Dp.Companion.getClass();
            minDp = Dp.d;
        }
        float maxDp;
        if (maxHeight != null) {
            maxDp = density.j0(maxHeight);
        } else {
            Dp.Companion.getClass();
            maxDp = Dp.d;
        }
        // The group is closed after the modifier is built and before it is returned, matching the
        // early exit above.
        final Modifier result = SizeKt.g(modifierCompanion, minDp, maxDp);
        gapComposer.endReplaceGroup();
        return result;
    }
}

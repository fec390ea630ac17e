/*
 * Draws a statistics panel from one GraphState: a title, then a box holding a line chart of
 * graphData with the y-axis labels aligned inside it, then a row of x-axis labels. GraphPanel
 * resolves the axis color once and passes it to both GraphChart and XAxisLabels. It also takes the
 * chart's column index and y bounds from the y-label list, and reverses that list before handing
 * it to YAxisLabels. Each composable folds per-parameter checks into a $dirty flag word and runs
 * its body only when the gapComposer.Y test on that word passes; otherwise it calls b0. Objects
 * built inside (chart lines, draw callback, popup formatter, label measurements, widest label
 * width) are rebuilt only when their inputs' flag bits say so. Afterwards each function stores a
 * lambda built from its own arguments on the scope returned by gapComposer.w().
 */
package ru.galnelio.feature_statistics.mvvm.components;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import ir.ehsannarmani.compose_charts.LineChartKt;
import ir.ehsannarmani.compose_charts.models.DividerProperties;
import ir.ehsannarmani.compose_charts.models.DrawStyle;
import ir.ehsannarmani.compose_charts.models.GridProperties;
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties;
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties;
import ir.ehsannarmani.compose_charts.models.LabelProperties;
import ir.ehsannarmani.compose_charts.models.Line;
import ir.ehsannarmani.compose_charts.models.PopupProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.ktx.LineHeightInDpKt;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.extentions.IntegerKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt;
import ru.galnelio.feature_statistics.mvvm.model.GraphStyleType;

import unnamed.CaseLambda;
import unnamed.MiscUtils;
import unnamed.GridLinesDrawer;
import unnamed.GeneralUtils;
import unnamed.GraphChartContent;
import unnamed.ModifierListRecomposeLambda;
import unnamed.RecomposeLambda;
import unnamed.XAxisLabelsContent;
import unnamed.XAxisLabelsRecompose;

/**
 * Holds only static composable functions and no fields, so the only thing they share is the values
 * GraphPanel passes from one to the next.
 */
public abstract class GraphContentKt {

    /**
     * Draws one line from graphData between minY and maxY, with colors chosen by styleType and a
     * draw callback built from targetColumnIndex and labelColor. GraphPanel passes 0 for $changed,
     * so there every bit in $dirty comes from the checks below.
     */
    public static final void GraphChart(Modifier modifier, ImmutableList graphData, int targetColumnIndex,
            double minY, double maxY, long labelColor, GraphStyleType styleType, Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(344451360);
        // Each parameter owns a slot and takes the higher value when its check returns true:
        // modifier 2/4, graphData 16/32, targetColumnIndex 0x80/0x100, minY 0x400/0x800, maxY
        // 0x2000/0x4000, labelColor 0x10000/0x20000, and styleType (by ordinal) 0x80000/0x100000.
        // Later tests such as (0x70 & $dirty) == 0x20 read one slot back.
        int $dirty = $changed | (gapComposer.g(modifier) ? 4 : 2) | (gapComposer.g(graphData) ? 32 : 16)
                | (gapComposer.e(targetColumnIndex) ? 0x100 : 0x80) | (gapComposer.c(minY) ? 0x800 : 0x400)
                | (gapComposer.c(maxY) ? 0x4000 : 0x2000) | (gapComposer.f(labelColor) ? 0x20000 : 0x10000)
                | (gapComposer.e(styleType.ordinal()) ? 0x100000 : 0x80000);
        // With $changed at 0 and every check false, the masked value is
        // 2|16|0x80|0x400|0x2000|0x10000|0x80000 = 0x92492, so the second argument is false. Any
        // true check, or any extra bit from $changed, makes it true.
        if (gapComposer.Y($dirty & 0x1, ($dirty & 0x92493) != 0x92492)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            // Maps ordinals 0 to 3 onto the theme's primary, secondary, tertiary and quaternary
            // chart line colors. Each branch passes its own key to i0, and the single s(false)
            // after the switch follows whichever branch ran.
            long lineColor = switch (styleType.ordinal()) {
                case 0 -> {
                    gapComposer.i0(1332385474);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartLinePrimary();
                }
                case 1 -> {
                    gapComposer.i0(1332386977);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartLineSecondary();
                }
                case 2 -> {
                    gapComposer.i0(1332388449);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartLineTertiary();
                }
                case 3 -> {
                    gapComposer.i0(1332389888);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartLineQuaternary();
                }
                // An ordinal above 3 throws through GeneralUtils.noWhenBranchMatched, so a new
                // GraphStyleType constant needs a branch here and in the fill switch below.
                default -> throw GeneralUtils.noWhenBranchMatched(gapComposer, 1332384039, false);
            };
            gapComposer.s(false);
            // Uses the same ordinal mapping, but onto the theme's fill colors. This value only
            // feeds the two derived colors of the Line; the line brush uses lineColor.
            long dotEntryColor = switch (styleType.ordinal()) {
                case 0 -> {
                    gapComposer.i0(-1989166894);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartFillPrimary();
                }
                case 1 -> {
                    gapComposer.i0(-1989165135);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartFillSecondary();
                }
                case 2 -> {
                    gapComposer.i0(-1989163407);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartFillTertiary();
                }
                case 3 -> {
                    gapComposer.i0(-1989161712);
                    AppTheme.INSTANCE.getClass();
                    yield AppTheme.resolveColorScheme(gapComposer).getChartFillQuaternary();
                }
                default -> throw GeneralUtils.noWhenBranchMatched(gapComposer, -1989168305, false);
            };
            gapComposer.s(false);
            // The draw callback is built only from targetColumnIndex and labelColor, so only their
            // slots (0x100 under 0x380, 0x20000 under 0x70000) force a new GridLinesDrawer.
            boolean invalid = (0x380 & $dirty) == 256;
            invalid |= (0x70000 & $dirty) == 131072;
            Object drawCallback = gapComposer.T();
            // Otherwise the object returned by gapComposer.T() is reused as is. A newly built one
            // is handed to t0 so later passes read it back.
            if (invalid || drawCallback == Composer.Companion.b) {
                drawCallback = new GridLinesDrawer(targetColumnIndex, labelColor, 1);
                gapComposer.t0(drawCallback);
            }
            // The GridLinesDrawer is attached to the caller's modifier through DrawModifierKt.b,
            // and chartModifier, not modifier, is what the chart call below receives.
            Modifier chartModifier = DrawModifierKt.b(modifier, (Function1) drawCallback);
            boolean graphDataChanged = (0x70 & $dirty) == 0x20;
            Object lines = gapComposer.T();
            // The line list is rebuilt only when graphData's slot reads 0x20 or the read-back
            // value equals Composer.Companion.b.
            if (graphDataChanged || lines == Composer.Companion.b) {
                ArrayList values = new ArrayList<>(CollectionsKt.p(graphData, 10));
                for (Pair pair : (List<Pair>) graphData.items) {
                    // Only the a component of each Pair is plotted, converted from Number to
                    // double; the b component is not used to build the line.
                    values.add(Double.valueOf(((Number) pair.a).doubleValue()));
                }
                SolidColor lineBrush = new SolidColor(lineColor);
                // Two colors are derived from dotEntryColor through Color.b with factors 0.4 and
                // 0.05. They reach Line right after the brush, in that order.
                long strokeFillColor = Color.b(dotEntryColor, 0.4f);
                long areaFillColor = Color.b(dotEntryColor, 0.05f);
                TweenSpec firstAnimationSpec = AnimationSpecKt.c(0, 0, null, 6);
                TweenSpec secondAnimationSpec = AnimationSpecKt.c(0, 0, null, 6);
                Dp.Companion dpCompanion = Dp.b;
                DrawStyle.Stroke style = new DrawStyle.Stroke(1);
                Color strokeFill = new Color(strokeFillColor);
                Color areaFill = new Color(areaFillColor);
                // The single Line, wrapped by CollectionsKt.K, is what the chart receives as
                // chartLines.
                lines = CollectionsKt.K(new Line(values, lineBrush, strokeFill, areaFill, style, firstAnimationSpec,
                        secondAnimationSpec));
                gapComposer.t0(lines);
            }

            List chartLines = (List) lines;
            LabelHelperProperties labelHelperProperties = new LabelHelperProperties(6);
            LabelProperties labelProperties = new LabelProperties();
            HorizontalIndicatorProperties indicatorProperties = new HorizontalIndicatorProperties(null, 0.0f, 126);
            TextStyle labelStyle = TextStyleKt.labelStyle;
            AppTheme.INSTANCE.getClass();
            // The popup text reuses labelStyle, with the theme's popup text color swapped in
            // through TextStyle.a.
            TextStyle popupTextStyle = TextStyle.a(labelStyle, AppTheme.resolveColorScheme(gapComposer).getPopupTextColor(),
                    0L, null, null, 0L, 0, 0L, null, null, 16777214);
            float twoDp = 2;
            Dp.Companion dpCompanion = Dp.b;
            float sixDp = 6;
            // The same graphData slot is recomputed because the popup formatter below is cached on
            // graphData as well.
            graphDataChanged = (0x70 & $dirty) == 0x20;
            Object popupFormatter = gapComposer.T();
            if (graphDataChanged || popupFormatter == Composer.Companion.b) {
                // The formatter captures graphData, so it is rebuilt under the same condition as
                // the line list; otherwise it would keep the previous graphData object.
                popupFormatter = new CaseLambda(19, graphData);
                gapComposer.t0(popupFormatter);
            }

            Function1 popupContentBuilder = (Function1) popupFormatter;
            PopupProperties popupProperties = new PopupProperties(popupTextStyle, lineColor, sixDp, twoDp,
                    popupContentBuilder, 1319);
            GridProperties gridProperties = new GridProperties(6);
            // The last flag word forwards two slots of $dirty. maxY's 0x2000/0x4000 shifted left
            // by 3 becomes 0x10000/0x20000, and minY's 0x400/0x800 shifted left by 9 becomes
            // 0x80000/0x100000. These are the sixth and seventh three-bit slots counted from bit
            // 1, which is where maxY and minY fall after the first ten arguments. 0x8200 is OR-ed
            // in as fixed bits.
            LineChartKt.b(chartModifier, chartLines, false, 0L, null, new DividerProperties(6), gridProperties, null,
                    indicatorProperties, labelHelperProperties, 0.0f, null, popupProperties, null, labelProperties, maxY,
                    minY, gapComposer, 134221184, $dirty << 3 & 0x70000 | 0x8200 | $dirty << 9 & 0x380000);
            OpaqueKey endKey = ComposerKt.a;
        }
        else {
            // With the body skipped, none of the color lookups, caches or the chart call above run
            // on this pass.
            gapComposer.b0();
        }

        // When a scope is returned, its GraphChartContent holds every argument and the caller's
        // $changed rather than $dirty.
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new GraphChartContent(modifier, graphData, targetColumnIndex, minY, maxY, labelColor,
                    styleType, $changed);
        }
    }

    /**
     * Builds a column containing the title and an inner column; the inner column holds a box with
     * the chart and the y labels, followed by the x labels, all taken from one GraphState.
     */
    public static final void GraphPanel(Modifier modifier, GraphState state, Composer composer, int $changed) {
        // yAxisLabels must not be empty. It supplies the chart's column index (its size) and both
        // y bounds, and YAxisLabels throws NoSuchElementException when it measures an empty list.
        ImmutableList yAxisLabels = state.yAxisLabels;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(516912675);
        int $dirty = $changed | (gapComposer.g(state) ? 32 : 16);
        // Only state is checked here, so modifier's bits come only from $changed. The skip needs
        // state's false result (16) plus modifier's 2 and no bit 0, giving 0x12 = 18 under the
        // 0x13 mask.
        if (gapComposer.Y($dirty & 1, ($dirty & 0x13) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Modifier modifier2 = SizeKt.e(modifier, 1.0f);
            Arrangement.a.getClass();
            Arrangement.Vertical verticalArrangement = Arrangement.d;
            Alignment.a.getClass();
            BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.n;
            // Opens the outer column. The policy, key hash, locals and materialized modifier are
            // gathered first. Then gapComposer.T selects between l(nodeConstructor) and w0(). Only
            // after that are the policy, locals, key hash, reuse function and modifier applied
            // through Updater, in that order.
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, gapComposer, 0);
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, modifier2);
            ComposeUiNode.T.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeConstructor);
            }
            else {
                gapComposer.w0();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
            Updater.c(gapComposer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.f;
            Updater.c(gapComposer, localMap, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.j;
            Updater.a(gapComposer, boxedKeyHash, setKeyHash);
            Function1 applyReuse = ComposeUiNode.Companion.k;
            Updater.b(gapComposer, applyReuse);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(gapComposer, materializedModifier, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            AppTheme.INSTANCE.getClass();
            // Resolved once, so GraphChart's labelColor and the x labels use the same axis color.
            long labelColor = AppTheme.resolveColorScheme(gapComposer).getChartAxisColor();
            Modifier.Companion companion = Modifier.Q;
            Dp.Companion dpCompanion = Dp.b;
            Modifier titleModifier = PaddingKt.k(companion, 0.0f, 8, 0.0f, 0.0f, 13);
            // state.title is turned into text through TextExtensionsKt.asString and styled with
            // titleStyle plus the theme's title color.
            TextKt.c(TextExtensionsKt.asString(state.title, gapComposer), titleModifier, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0,
                    TextStyle.a(TextStyleKt.titleStyle, AppTheme.resolveColorScheme(gapComposer).getTitleTextColor(), 0L,
                    null, null, 0L, 0, 0L, null, null, 16777214), gapComposer, 48, 0, 131068);
            // The inner column repeats the same node sequence, using the plain Modifier.Q
            // companion in place of a caller modifier.
            ColumnMeasurePolicy innerColumnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, gapComposer, 0);
            int innerKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap innerLocalMap = gapComposer.m();
            Modifier innerModifier = ComposedModifierKt.c(gapComposer, companion);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeConstructor);
            }
            else {
                gapComposer.w0();
            }

            Updater.c(gapComposer, innerColumnPolicy, setMeasurePolicy);
            Updater.c(gapComposer, innerLocalMap, setLocalMap);
            MiscUtils.updateComposable(innerKeyHash, gapComposer, setKeyHash, gapComposer, applyReuse);
            Updater.c(gapComposer, innerModifier, setModifier);
            // The box gets 176 through SizeKt.f while the chart inside gets 160; the chart and the
            // y labels are each aligned separately inside this box.
            Modifier boxModifier = SizeKt.f(companion, 176);
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.b, false);
            int boxKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap boxLocalMap = gapComposer.m();
            Modifier materializedBoxModifier = ComposedModifierKt.c(gapComposer, boxModifier);
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeConstructor);
            }
            else {
                gapComposer.w0();
            }

            Updater.c(gapComposer, boxPolicy, setMeasurePolicy);
            Updater.c(gapComposer, boxLocalMap, setLocalMap);
            MiscUtils.updateComposable(boxKeyHash, gapComposer, setKeyHash, gapComposer, applyReuse);
            Updater.c(gapComposer, materializedBoxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Three labels give targetColumnIndex 3. minY and maxY come from CollectionsKt.y and
            // CollectionsKt.I over yAxisLabels; each is cast through Number to int and then
            // widened to double.
            GraphChart(SizeKt.f(SizeKt.e(boxScope.b(companion, Alignment.Companion.i), 1.0f), 160), state.graphData,
                    yAxisLabels.items.size(), ((Number) CollectionsKt.y(yAxisLabels)).intValue(),
                    ((Number) CollectionsKt.I(yAxisLabels)).intValue(), labelColor, state.style.type, gapComposer, 0);
            Modifier yAxisModifier = PaddingKt.k(boxScope.b(companion, Alignment.Companion.g), 0.0f, 0.0f, 2, 0.0f, 11)
                    .G(SizeKt.b);
            ImmutableList.Companion listCompanion = ImmutableList.Companion;
            // Y labels are shown in reverse order
            List reversedLabels = CollectionsKt.W(yAxisLabels);
            listCompanion.getClass();
            // Passed with flags 0, so YAxisLabels runs its own checks on both the modifier and the
            // new list.
            YAxisLabels(yAxisModifier, ImmutableList.Companion.from(reversedLabels), gapComposer, 0);
            // Three s(true) calls balance the three m0 calls above. XAxisLabels comes after the
            // first of them, so it follows the box inside the inner column.
            gapComposer.s(true);
            XAxisLabels(SizeKt.e(companion, 1.0f), state.xAxisLabels, labelColor, gapComposer, 6);
            gapComposer.s(true);
            gapComposer.s(true);
        }
        else {
            gapComposer.b0();
        }

        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new RecomposeLambda(modifier, state, $changed, 21);
        }
    }

    /**
     * Measures each x label with labelStyle, then hands the labels, the measurements, labelColor
     * and the two spacing values to XAxisLabelsContent inside a box whose size comes from the
     * style's line height.
     */
    public static final void XAxisLabels(Modifier modifier, ImmutableList xAxisLabels, long labelColor, Composer composer, int $changed) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(732401195);
        int $dirty = $changed | (gapComposer.g(xAxisLabels) ? 0x20 : 16) | (gapComposer.f(labelColor) ? 0x100 : 0x80);
        // 146 = 0x80|0x10|0x2, that is, labelColor and labels checked false plus modifier's 2,
        // which can only come from $changed here.
        if (gapComposer.Y($dirty & 1, ($dirty & 0x93) != 146)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            TextMeasurer textMeasurer = TextMeasurerHelperKt.a(gapComposer);
            TextStyle style = TextStyleKt.labelStyle;
            float leading = 8;
            Dp.Companion dpCompanion = Dp.b;
            float halfDp = (float) 0.5;
            // The measurements depend only on the labels and the style, so labelColor's slot is
            // left out of this test and a color change reuses them.
            boolean labelsChanged = ($dirty & 0x70) == 0x20;
            Object measuredLabels = gapComposer.T();
            if (labelsChanged || measuredLabels == Composer.Companion.b) {
                ArrayList results = new ArrayList<>(CollectionsKt.p(xAxisLabels, 10));
                measuredLabels = results;
                for (String label : (List<String>) xAxisLabels.items) {
                    // There is one measurement per label in list order, so index i of
                    // layoutResults matches index i of xAxisLabels.
                    results.add(TextMeasurer.a(textMeasurer, label, style, 1020));
                }
                gapComposer.t0(measuredLabels);
            }

            List layoutResults = (List) measuredLabels;
            // The height passed to SizeKt.f is lineHeightInDp(style) + 8; for example, a line
            // height of 16 gives 24.
            BoxWithConstraintsKt.a(SizeKt.f(modifier, LineHeightInDpKt.lineHeightInDp(style, gapComposer) + leading), null,
                    ComposableLambdaKt.b(-83969151,
                    new XAxisLabelsContent(xAxisLabels, halfDp, leading, labelColor, style, layoutResults), gapComposer),
                    gapComposer, 0x0C00);
            OpaqueKey endKey = ComposerKt.a;
        }
        else {
            gapComposer.b0();
        }

        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new XAxisLabelsRecompose(modifier, xAxisLabels, labelColor, $changed);
        }
    }

    /**
     * Shows each y label as formatted text in a column whose width is set from the widest label's
     * measured width, which is computed once per label list.
     */
    public static final void YAxisLabels(Modifier modifier, ImmutableList yAxisLabels, Composer composer, int $changed) {
        List labels = yAxisLabels.items;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.k0(1995294371);
        // Unlike GraphPanel, modifier is checked here, so its slot can come either from this check
        // or from $changed.
        int $dirty = (gapComposer.g(modifier) ? 4 : 2) | $changed | (gapComposer.g(yAxisLabels) ? 32 : 16);
        if (gapComposer.Y($dirty & 1, ($dirty & 0x13) != 18)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            TextMeasurer textMeasurer = TextMeasurerHelperKt.a(gapComposer);
            TextStyle style = TextStyleKt.labelStyle;
            boolean labelsChanged = ($dirty & 0x70) == 0x20;
            Object maxWidthValue = gapComposer.T();
            if (labelsChanged || maxWidthValue == Composer.Companion.b) {
                // width in px of the widest formatted label
                Iterator iterator = labels.iterator();
                // An empty list fails here before any layout, so callers must pass at least one
                // label.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }

                // Each label is formatted with IntegerKt.toFormattedString before measuring, the
                // same call used for the shown text, so the width fits what is drawn. For example,
                // widths 20, 34 and 28 leave maxWidth at 34.
                int maxWidth = (int) (TextMeasurer.a(textMeasurer,
                        IntegerKt.toFormattedString(((Number) iterator.next()).intValue()), style, 1020).c >> 32);
                while (iterator.hasNext()) {
                    int width = (int) (TextMeasurer.a(textMeasurer,
                            IntegerKt.toFormattedString(((Number) iterator.next()).intValue()), style, 1020).c >> 32);
                    if (maxWidth < width) {
                        maxWidth = width;
                    }
                }

                // The width is boxed and cached; only a change in the list's slot (0x20 under
                // 0x70) measures again.
                maxWidthValue = maxWidth;
                gapComposer.t0(maxWidthValue);
            }

            int maxLabelWidth = ((Number) maxWidthValue).intValue();
            // The cached pixel width goes through the current Density's j0 before SizeKt.o applies
            // it to the caller's modifier.
            Modifier modifier2 = SizeKt.o(modifier, ((Density) gapComposer.k(CompositionLocalsKt.h)).j0(maxLabelWidth));
            Alignment.a.getClass();
            BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.p;
            Arrangement.a.getClass();
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.f, horizontalAlignment, gapComposer, 54);
            OpaqueKey nodeKey = ComposerKt.a;
            int compositeKeyHash = Long.hashCode(gapComposer.U);
            PersistentCompositionLocalMap localMap = gapComposer.m();
            Modifier materializedModifier = ComposedModifierKt.c(gapComposer, modifier2);
            ComposeUiNode.T.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.b;
            gapComposer.m0();
            if (gapComposer.T) {
                gapComposer.l(nodeConstructor);
            }
            else {
                gapComposer.w0();
            }

            Updater.c(gapComposer, columnPolicy, ComposeUiNode.Companion.g);
            Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f);
            Updater.a(gapComposer, compositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(gapComposer, ComposeUiNode.Companion.k);
            Updater.c(gapComposer, materializedModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            gapComposer.i0(-1427710121);
            // One TextKt.c call per label, in the order received, each using labelStyle with the
            // theme's axis label text color. The loop is bracketed by i0(-1427710121) and the
            // s(false) after it.
            for (Number number : (List<Number>) labels) {
                String text = IntegerKt.toFormattedString(number.intValue());
                AppTheme.INSTANCE.getClass();
                TextKt.c(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(style, AppTheme.resolveColorScheme(gapComposer).getAxisLabelTextColor(), 0L, null,
                        null, 0L, 0, 0L, null, null, 16777214),
                        gapComposer, 0, 0, 131070);
            }

            gapComposer.s(false);
            // This s(true) balances the m0 that opened the column.
            gapComposer.s(true);
            OpaqueKey endKey = ComposerKt.a;
        }
        else {
            gapComposer.b0();
        }

        // ModifierListRecomposeLambda keeps modifier, the list object as received and the caller's
        // $changed.
        RecomposeScopeImpl scope = gapComposer.w();
        if (scope != null) {
            scope.d = new ModifierListRecomposeLambda(modifier, yAxisLabels, $changed, 0);
        }
    }
}

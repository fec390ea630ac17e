/*
 * Holds the arguments of the statistics graph chart composable and replays them when the Compose
 * runtime restarts its scope. invoke passes the stored modifier, items, selected index, value
 * bounds, color and style to GraphChart with the current Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;
import ru.galnelio.feature_statistics.mvvm.model.GraphStyleType;

public final class GraphChartContent implements Function2 {
    public final Modifier modifier;
    public final ImmutableList items;
    public final int selectedIndex;
    public final double minValue;
    public final double maxValue;
    /**
     * color is a packed long and is passed through unchanged.
     */
    public final long color;
    public final GraphStyleType styleType;

    public GraphChartContent(Modifier modifier, ImmutableList items, int selectedIndex, double minValue, double maxValue, long color, GraphStyleType styleType, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
        this.styleType = styleType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only bit 0 is passed as the changed mask, so the replayed call runs and no stability
        // bits are carried over from the first call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        GraphContentKt.GraphChart(this.modifier, this.items, this.selectedIndex, this.minValue, this.maxValue, this.color, this.styleType, composer, flags);
        return Unit.INSTANCE;
    }
}

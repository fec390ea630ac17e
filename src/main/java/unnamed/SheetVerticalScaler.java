/*
 * Graphics-layer block for a Material3 SheetState. It compares two values from sheetState.d: e(),
 * and a() of d.d(). When e() is below the second value, it builds a factor from the layer's height
 * and that shortfall, applies it through m, and sets t from TransformOriginKt.a(0.5f, 0.0f). Mode
 * 0 uses the factor itself, and any other mode uses its reciprocal.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetVerticalScaler implements Function1 {
    public final SheetState sheetState;
    public final int mode;

    public SheetVerticalScaler(SheetState sheetState, int i) {
        this.mode = i;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The factor stays 1.0 unless there is a positive shortfall.
        float f = 1.0f;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                SheetState sheetState = this.sheetState;
                float e = sheetState.d.e();
                float limit = sheetState.d.d().a();
                // For example, with e() at 350 and a limit of 400, the shortfall is 50. Once e()
                // reaches or passes the limit, the shortfall is 0.
                float f2 = 0.0f;
                if (e < limit) {
                    f2 = limit - e;
                }
                if (f2 > 0.0f) {
                    // the low 32 bits of the packed size hold the height
                    ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) graphicsLayerScope;
                    // With a height of 400 and a shortfall of 50, the factor is (400 + 50) / 400 =
                    // 1.125. A height of 0 makes the float division give Infinity.
                    f = (Float.intBitsToFloat((int) (layerScope.r & 0xffffffffL)) + f2)
                            / Float.intBitsToFloat((int) (layerScope.r & 0xffffffffL));
                }
                ReusableGraphicsLayerScope reusableScope = (ReusableGraphicsLayerScope) graphicsLayerScope;
                reusableScope.m(f);
                // The origin argument is the same in both modes and is set even when the factor is
                // 1.
                reusableScope.t(TransformOriginKt.a(0.5f, 0.0f));
                return unit;
            // This mode uses the reciprocal of mode 0's factor, so the earlier example gives 1 /
            // 1.125 ≈ 0.889.
            default:
                SheetState sheetState2 = this.sheetState;
                float e2 = sheetState2.d.e();
                float floatValue = sheetState2.d.d().a();
                float f3 = 0.0f;
                if (e2 < floatValue) {
                    f3 = floatValue - e2;
                }
                if (f3 > 0.0f) {
                    ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) graphicsLayerScope;
                    // With a height of 0, the inner division gives Infinity, so this factor
                    // becomes 0.
                    f = 1 / ((Float.intBitsToFloat((int) (layerScope.r & 0xffffffffL)) + f3)
                            / Float.intBitsToFloat((int) (layerScope.r & 0xffffffffL)));
                }
                ReusableGraphicsLayerScope reusableScope2 = (ReusableGraphicsLayerScope) graphicsLayerScope;
                reusableScope2.m(f);
                reusableScope2.t(TransformOriginKt.a(0.5f, 0.0f));
                return unit;
        }
    }
}

/*
 * Casts each input to SidecarDisplayFeature and returns what SidecarAdapter.e gives for it; any
 * other input type throws ClassCastException.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SidecarAdapter.e((SidecarDisplayFeature) obj);
    }
}

/*
 * Function1 that casts its argument to SidecarDisplayFeature and returns whatever SidecarAdapter.g
 * produces for it.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.g((SidecarDisplayFeature) obj);
    }
}

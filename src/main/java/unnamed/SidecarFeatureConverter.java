/*
 * Converts each SidecarDisplayFeature it receives by passing it to SidecarAdapter.h and returning
 * that result unchanged.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureConverter implements Function1 {
    @Override
    public final Object invoke(Object object) {
        SidecarDisplayFeature sidecarDisplayFeature = (SidecarDisplayFeature)object;
        return SidecarAdapter.h(sidecarDisplayFeature);
    }
}

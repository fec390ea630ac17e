/*
 * Builds parts of a PluginGeneratedSerialDescriptor on demand, with caseId choosing which. Case 0
 * returns the child serializers of the generated serializer b. It falls back to the shared array
 * PluginHelperInterfacesKt.a when b is null or returns null. Case 1 turns the type-parameter
 * serializers into their descriptors and passes that list, or null, to Platform_commonKt.b. Any
 * other id passes the descriptor, together with the array from its Lazy field j, to
 * PluginGeneratedSerialDescriptorKt.a.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorProvider implements Function0 {
    public final int caseId;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int caseId) {
        this.caseId = caseId;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                KSerializer[] childSerializers = generatedSerializer != null ? generatedSerializer.childSerializers() : null;
                KSerializer[] kSerializerArr = PluginHelperInterfacesKt.a;
                return childSerializers == null ? kSerializerArr : childSerializers;
            }
            case 1: {
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                KSerializer[] typeParametersSerializers;
                ArrayList list;
                if (generatedSerializer != null && (typeParametersSerializers = generatedSerializer.typeParametersSerializers()) != null) {
                    // The list is sized to the array length, so two type-parameter serializers
                    // yield a list of two descriptors in array order.
                    list = new ArrayList<>(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        list.add(serializer.getDescriptor());
                    }
                } else {
                    // Null, not an empty list, is passed on when b is null or returns no
                    // type-parameter serializers.
                    list = null;
                }
                return Platform_commonKt.b(list);
            }
            default: {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                // getValue runs the Lazy initialiser on the first call and returns the cached
                // array afterwards, so repeated calls do not rebuild it.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) ((Lazy) pluginGeneratedSerialDescriptor.j).getValue());
            }
        }
    }
}

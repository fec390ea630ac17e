/*
 * Function0 that runs and consumes one of two lists of deferred factories held by a coil3
 * ComponentRegistry. It uses field d in mode 0 and field e otherwise. Each element is invoked as a
 * Function0, and its result is cast to List and handed to CollectionsKt.g together with a fresh
 * ArrayList. The field is then replaced with EmptyList.a, so a second call does not re-run the
 * same factories.
 */
package unnamed;

import coil3.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ComponentRegistryDrain implements Function0 {
    public final int mode;
    public final ComponentRegistry registry;

    public ComponentRegistryDrain(ComponentRegistry componentRegistry, int i) {
        this.mode = i;
        this.registry = componentRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ComponentRegistry componentRegistry = this.registry;
                List list = componentRegistry.d;
                ArrayList arrayList = new ArrayList();
                // The size is read once, and index access is used. A factory that returns
                // something other than a List fails the cast with ClassCastException before the
                // field is reset.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CollectionsKt.g(arrayList, (List) ((Function0) list.get(i)).invoke());
                }
                // The reset happens only after every factory has run. If a factory throws, d keeps
                // its old list.
                componentRegistry.d = EmptyList.a;
                return arrayList;
            // Any non-zero mode drains e with the same steps.
            default:
                ComponentRegistry componentRegistry2 = this.registry;
                List list2 = componentRegistry2.e;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    CollectionsKt.g(arrayList2, (List) ((Function0) list2.get(i2)).invoke());
                }
                componentRegistry2.e = EmptyList.a;
                return arrayList2;
        }
    }
}

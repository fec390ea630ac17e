/*
 * A zero-argument supplier whose result depends on kind. Kinds 0 and 1 pass the stored list to two
 * different Handshake.Companion methods. Kinds 2 and above take the first list element as a KType
 * and return the result of its g method.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

import okhttp3.Handshake;

public final class TypeAndHandshakeSupplier implements Function0 {
    public final int kind;
    public final List list;

    public TypeAndHandshakeSupplier(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Handshake.Companion) null).b(this.list);
            case 1:
                return ((Handshake.Companion) null).a(this.list);
            case 2:
                SerializerCache cache = SerializersCacheKt.a;
                // The list must be non-empty for these kinds; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((KType) this.list.get(0)).g();
            default:
                SerializerCache cache2 = SerializersCacheKt.a;
                return ((KType) this.list.get(0)).g();
        }
    }
}

/*
 * One shared NullOnArraySerializer for Attach, created from Attach's generated serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.Attach;

public final class AttachNullOnArraySerializer extends NullOnArraySerializer<Attach> {
    /**
     * Reference this static field; the private constructor rules out any further instances.
     */
    public static final AttachNullOnArraySerializer instance =
            new AttachNullOnArraySerializer();

    private AttachNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(Attach.Companion.serializer()));
    }
}

/*
 * Shared NullOnArraySerializer for EtcControls, given the generated EtcControls serializer at
 * construction.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.EtcControls;

public final class EtcControlsNullOnArraySerializer extends NullOnArraySerializer<EtcControls> {
    /**
     * Use this static instance; code outside the class cannot construct another because the
     * constructor is private.
     */
    public static final EtcControlsNullOnArraySerializer instance =
            new EtcControlsNullOnArraySerializer();

    private EtcControlsNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(EtcControls.Companion.serializer()));
    }
}

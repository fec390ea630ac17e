/*
 * Sole NullOnArraySerializer for OsnovaErrorInfo, configured with that type's generated serializer
 * from its Companion.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo;

public final class OsnovaErrorInfoDtoNullOnArraySerializer
        extends NullOnArraySerializer<OsnovaErrorInfo> {
    /**
     * Final static field set at class load; the private constructor makes it the only instance
     * available.
     */
    public static final OsnovaErrorInfoDtoNullOnArraySerializer instance =
            new OsnovaErrorInfoDtoNullOnArraySerializer();

    private OsnovaErrorInfoDtoNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(OsnovaErrorInfo.Companion.serializer()));
    }
}

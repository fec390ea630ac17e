/*
 * Provides a single shared NullOnArraySerializer for ExternalService.AdditionalData, wrapping that
 * type's generated serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.ExternalService;

public final class AdditionalDataNullOnArraySerializer
        extends NullOnArraySerializer<ExternalService.AdditionalData> {
    /**
     * Built once at class load; because the constructor is private, this field is the only way to
     * obtain the serializer.
     */
    public static final AdditionalDataNullOnArraySerializer instance =
            new AdditionalDataNullOnArraySerializer();

    private AdditionalDataNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(ExternalService.AdditionalData.Companion.serializer()));
    }
}

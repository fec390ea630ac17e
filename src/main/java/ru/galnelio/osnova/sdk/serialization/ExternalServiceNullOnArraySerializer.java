/*
 * Provides the one NullOnArraySerializer for ExternalService itself, separate from the serializer
 * for its nested AdditionalData type.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.ExternalService;

public final class ExternalServiceNullOnArraySerializer
        extends NullOnArraySerializer<ExternalService> {
    /**
     * Created once when the class is first loaded and shared by all callers.
     */
    public static final ExternalServiceNullOnArraySerializer instance =
            new ExternalServiceNullOnArraySerializer();

    private ExternalServiceNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(ExternalService.Companion.serializer()));
    }
}

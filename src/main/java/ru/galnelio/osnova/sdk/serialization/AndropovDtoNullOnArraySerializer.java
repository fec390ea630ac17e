/*
 * Holds the sole NullOnArraySerializer instance for AndropovDto, set up from the class's generated
 * Companion serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.attach.AndropovDto;

public final class AndropovDtoNullOnArraySerializer extends NullOnArraySerializer<AndropovDto> {
    /**
     * Created eagerly; no other instance can exist because the constructor is private.
     */
    public static final AndropovDtoNullOnArraySerializer instance =
            new AndropovDtoNullOnArraySerializer();

    private AndropovDtoNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(AndropovDto.Companion.serializer()));
    }
}

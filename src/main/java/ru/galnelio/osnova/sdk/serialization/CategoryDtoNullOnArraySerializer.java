/*
 * Serializer singleton for SubsiteV2.Category: a NullOnArraySerializer given the nested class's
 * generated serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.SubsiteV2;

public final class CategoryDtoNullOnArraySerializer
        extends NullOnArraySerializer<SubsiteV2.Category> {
    /**
     * Initialised when the class loads and never replaced, since the field is final and the
     * constructor private.
     */
    public static final CategoryDtoNullOnArraySerializer instance =
            new CategoryDtoNullOnArraySerializer();

    private CategoryDtoNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(SubsiteV2.Category.Companion.serializer()));
    }
}

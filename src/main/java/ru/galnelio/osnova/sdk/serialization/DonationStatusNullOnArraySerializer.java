/*
 * Single NullOnArraySerializer for DonationStatusDto, set up from the DTO's generated Companion
 * serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.donation.DonationStatusDto;

public final class DonationStatusNullOnArraySerializer
        extends NullOnArraySerializer<DonationStatusDto> {
    /**
     * The only instance: it is created at class initialisation, and the private constructor blocks
     * any other.
     */
    public static final DonationStatusNullOnArraySerializer instance =
            new DonationStatusNullOnArraySerializer();

    private DonationStatusNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(DonationStatusDto.Companion.serializer()));
    }
}

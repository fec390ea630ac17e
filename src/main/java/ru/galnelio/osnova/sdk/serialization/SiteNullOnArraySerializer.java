/*
 * Single NullOnArraySerializer for SubsiteContacts.Site, built from the nested Site class's
 * generated serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.SubsiteContacts;

public final class SiteNullOnArraySerializer extends NullOnArraySerializer<SubsiteContacts.Site> {
    /**
     * Initialised eagerly; the constructor is private, so this is the only instance.
     */
    public static final SiteNullOnArraySerializer instance = new SiteNullOnArraySerializer();

    private SiteNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(SubsiteContacts.Site.Companion.serializer()));
    }
}

/*
 * Shared NullOnArraySerializer for TelegramBlock.TelegramData.ReplyTo, configured with that nested
 * type's generated serializer.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock;

public final class TelegramReplyToNullOnArraySerializer
        extends NullOnArraySerializer<TelegramBlock.TelegramData.ReplyTo> {
    /**
     * Created once at class load; callers must use this field because the private constructor
     * permits no other instance.
     */
    public static final TelegramReplyToNullOnArraySerializer instance =
            new TelegramReplyToNullOnArraySerializer();

    private TelegramReplyToNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(TelegramBlock.TelegramData.ReplyTo.Companion.serializer()));
    }
}

/*
 * Exposes one NullOnArraySerializer for CommentsSeen, whose delegate is CommentsSeen's generated
 * serializer passed through BuiltinSerializersKt.b.
 */
package ru.galnelio.osnova.sdk.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.galnelio.core_utils.serialization.NullOnArraySerializer;
import ru.galnelio.osnova.sdk.model.CommentsSeen;

public final class CommentsSeenNullOnArraySerializer
        extends NullOnArraySerializer<CommentsSeen> {
    /**
     * The field is final and static and the constructor is private, so every user shares this one
     * object.
     */
    public static final CommentsSeenNullOnArraySerializer instance =
            new CommentsSeenNullOnArraySerializer();

    private CommentsSeenNullOnArraySerializer() {
        super(BuiltinSerializersKt.b(CommentsSeen.Companion.serializer()));
    }
}

package ru.galnelio.osnova.sdk.serialization

import kotlinx.serialization.builtins.nullable

import ru.galnelio.core_utils.serialization.NullOnArraySerializer
import ru.galnelio.osnova.sdk.model.CommentsSeen

/**
 * Decodes a JSON array in place of the object as null. An object, so that @Serializable(with = ...)
 * can use it.
 */
object CommentsSeenNullOnArraySerializer : NullOnArraySerializer<CommentsSeen?>(CommentsSeen.serializer().nullable)

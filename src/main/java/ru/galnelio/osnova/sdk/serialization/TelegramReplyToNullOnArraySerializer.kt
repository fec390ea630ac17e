package ru.galnelio.osnova.sdk.serialization

import kotlinx.serialization.builtins.nullable

import ru.galnelio.core_utils.serialization.NullOnArraySerializer
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock

/**
 * Decodes a JSON array in place of the object as null. An object, so that @Serializable(with = ...)
 * can use it.
 */
object TelegramReplyToNullOnArraySerializer : NullOnArraySerializer<TelegramBlock.TelegramData.ReplyTo?>(TelegramBlock.TelegramData.ReplyTo.serializer().nullable)

package ru.galnelio.osnova.sdk.serialization

import kotlinx.serialization.builtins.nullable

import ru.galnelio.core_utils.serialization.NullOnArraySerializer
import ru.galnelio.osnova.sdk.model.ExternalService

/**
 * Decodes a JSON array in place of the object as null. An object, so that @Serializable(with = ...)
 * can use it.
 */
object ExternalServiceNullOnArraySerializer : NullOnArraySerializer<ExternalService?>(ExternalService.serializer().nullable)

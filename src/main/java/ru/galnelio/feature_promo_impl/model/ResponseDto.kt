/*
 * Generic serializable envelope wrapping a typed payload with success flag, message and code.
 */
package ru.galnelio.feature_promo_impl.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs a serializer for T wherever it's used.
 */
@Serializable
data class ResponseDto<T>(
    val success: Boolean,
    val message: String,
    val code: Int,
    val data: T,
)

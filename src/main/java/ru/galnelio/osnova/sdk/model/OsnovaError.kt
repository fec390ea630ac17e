package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.serialization.OsnovaErrorInfoDtoNullOnArraySerializer

/**
 * Общий класс ошибки.
 */
@Serializable
data class OsnovaError(
    var code: Int? = null,
    @Serializable(with = OsnovaErrorInfoDtoNullOnArraySerializer::class)
    var info: OsnovaErrorInfo? = null,
)

/*
 * Sealed set of post-validation errors with two cases, one for unsupported block types and one for
 * unprocessed media, each overriding message itself.
 */
package ru.galnelio.feature_editor_ui.exception

import ru.galnelio.feature_editor.exception.EditorException

/**
 * Because the class is sealed, a when over these errors is exhaustive with just the two nested
 * cases.
 */
sealed class PostValidationException private constructor(
    override val message: String?
) : EditorException(message, null) {

    /**
     * Проверяет наличие неподдерживаемых типов блоков
     */
    data class UnsupportedBlockValidationException constructor(
        override val message: String?
    ) : PostValidationException(null)

    /**
     * Проверяет наличие необработанных файлов
     */
    data class UnprocessedMediaValidationException constructor(
        override val message: String?
    ) : PostValidationException(message)
}

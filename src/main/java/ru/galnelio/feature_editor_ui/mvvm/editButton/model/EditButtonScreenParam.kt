/*
 * Selects the button editor's mode: Edit carries the ButtonBlock to change, and Create starts with
 * no block.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton.model

import ru.galnelio.feature_editor_ui.post.block.ButtonBlock

internal sealed interface EditButtonScreenParam {
    data class Edit(val button: ButtonBlock) : EditButtonScreenParam
    data object Create : EditButtonScreenParam
}

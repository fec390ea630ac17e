/*
 * Result of the button editor: Create and Update carry a full ButtonBlock, while Remove carries
 * only the button's String id.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton.model

import ru.galnelio.feature_editor_ui.post.block.ButtonBlock

internal sealed interface EditButtonScreenResult {
    data class Create(val button: ButtonBlock) : EditButtonScreenResult
    data class Update(val button: ButtonBlock) : EditButtonScreenResult
    data class Remove(val buttonId: String) : EditButtonScreenResult
}

/*
 * Opens the person editor either on an existing PersonBlock (Edit) or with no block (Create).
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson.model

import ru.galnelio.feature_editor_ui.post.block.PersonBlock

internal sealed interface EditPersonScreenParam {
    data class Edit(val person: PersonBlock) : EditPersonScreenParam
    data object Create : EditPersonScreenParam
}

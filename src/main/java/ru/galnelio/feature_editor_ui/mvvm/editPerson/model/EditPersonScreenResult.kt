/*
 * Result of the person editor: Create or Update with a PersonBlock, and unlike the button and quiz
 * results there is no Remove case.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson.model

import ru.galnelio.feature_editor_ui.post.block.PersonBlock

internal sealed interface EditPersonScreenResult {
    data class Create(val person: PersonBlock) : EditPersonScreenResult
    data class Update(val person: PersonBlock) : EditPersonScreenResult
}

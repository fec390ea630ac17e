/*
 * Handles the add-person action by sending the person cross-screen repository a Create parameter,
 * then emitting the EditPerson action.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam

public class OnAddPersonClickedBlock(private val model: EditorViewModel) {
  public suspend fun execute() {
    model.personCrossScreenRepository.navigate(EditPersonScreenParam.Create)
    model.actionState.emit(EditorViewModel.Action.EditPerson)
  }
}

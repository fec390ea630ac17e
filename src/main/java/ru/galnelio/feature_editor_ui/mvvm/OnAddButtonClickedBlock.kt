/*
 * Handles the add-button action by sending the button cross-screen repository a Create parameter,
 * then emitting the EditButton action.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam

public class OnAddButtonClickedBlock(private val model: EditorViewModel) {
  public suspend fun execute() {
    model.buttonCrossScreenRepository.navigate(EditButtonScreenParam.Create)
    model.actionState.emit(EditorViewModel.Action.EditButton)
  }
}

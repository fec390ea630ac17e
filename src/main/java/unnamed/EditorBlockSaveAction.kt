/*
 * Handles a save click for one of two editor screens, chosen by the integer tag. Both branches
 * clear focus first and go on only when the State<Boolean> argument reads true. For the button
 * screen it checks the typed text and link, builds a ButtonBlock from the repository's params,
 * publishes a matching result to the repository's flow and then asks to navigate back. A failed
 * check sets an error action instead. For the person screen the work goes to the view model's
 * save().
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock

/**
 * Runs the save action chosen by tag. The three arguments are cast only inside the chosen
 * branch, so arguments that don't match the tag fail with ClassCastException at invoke, not at
 * construction. Any other tag does nothing.
 */
class EditorBlockSaveAction(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val tag: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            7 -> {
                val focusManager = firstArg as FocusManager
                val editButtonViewModel = secondArg as EditButtonViewModel
                val state = thirdArg as State<Boolean>

                // Focus is cleared even when the state reads false, so the keyboard closes whether
                // or not anything is saved.
                focusManager.clearFocus()

                if (state.value) {
                    val repository = editButtonViewModel.buttonRepository
                    val actionState = editButtonViewModel.actionState
                    val buttonText = editButtonViewModel.buttonText.value
                    val linkInput = editButtonViewModel.link.value

                    val trim = buttonText.trim()

                    // Text made only of whitespace counts as empty. The trim is used only for this
                    // check, and buttonText is stored as typed.
                    if (trim.length == 0) {
                        actionState.value = EditButtonViewModel.Action.ShowError(Text.Resource(R.string.editor_button_edit_error_empty_text))
                    } else {
                        val isLinkValidUseCase = editButtonViewModel.isLinkValidUseCase

                        // The pattern is checked against the link as typed, before any scheme is
                        // added.
                        if (!isLinkValidUseCase.linkRegex.matches(linkInput)) {
                            actionState.value = EditButtonViewModel.Action.ShowError(Text.Resource(R.string.editor_button_edit_error_invalid_link))
                        } else {
                            val link = linkInput.let {
                                if (!Regex("(http|https)://?.*").matches(it)) "https://$it" else it
                            }

                            val params = repository.params
                            val buttonBlock: ButtonBlock
                            if (params is EditButtonScreenParam.Create) {
                                val data = ButtonBlock.Data.Text(link, "", "")
                                buttonBlock = ButtonBlock(data, buttonText)
                            } else if (params is EditButtonScreenParam.Edit) {
                                // An existing button keeps its other fields, and only url and text
                                // are replaced. This cast throws ClassCastException if the stored
                                // data is not ButtonBlock.Data.Text.
                                val copy = params.button.copy(
                                    data = (params.button.data as ButtonBlock.Data.Text).copy(
                                        url = link
                                    ),
                                    text = buttonText
                                )
                                buttonBlock = copy
                            } else {
                                throw NoWhenBranchMatchedException()
                            }

                            // The result kind mirrors the params: Create gives a Create result and
                            // Edit gives an Update result. Any other params type throws here, but
                            // the block-building step above would already have thrown first.
                            repository.mutableFlow.value = repository.params.run {
                                if (this is EditButtonScreenParam.Create) {
                                    EditButtonScreenResult.Create(
                                        button = buttonBlock
                                    )
                                } else {
                                    if (this is EditButtonScreenParam.Edit) {
                                        EditButtonScreenResult.Update(
                                            button = buttonBlock
                                        ) as EditButtonScreenResult
                                    } else throw NoWhenBranchMatchedException()
                                }
                            }

                            // Navigation is requested only after the result is stored. Every error
                            // path sets ShowError and leaves the flow unchanged.
                            actionState.value = EditButtonViewModel.Action.NavigateBack
                        }
                    }
                }
                // Both handled branches return Unit, the same value as an unknown tag, so a caller
                // cannot tell from the result whether anything was saved.
                Unit
            }
            8 -> {
                val focusManager = firstArg as FocusManager
                val editPersonViewModel = secondArg as EditPersonViewModel
                val state = thirdArg as State<Boolean>

                focusManager.clearFocus()

                if (state.value) {
                    // save() builds the block, stores the result and navigates back.
                    editPersonViewModel.save()
                }
                Unit
            }
            else -> Unit
        }
    }
}

/*
 * Backs a quiz editing screen. It reads the start parameter from the shared repository to choose
 * between creating a new quiz and editing an existing one. The title is held in Compose state and
 * the answer options in a flow, from which the displayed list and the button flags are derived.
 * Option edits go through optionsFlow.update, so the derived states recompute. Saving or removing
 * writes a result to the repository's mutableFlow and then emits NavigateBack through actions.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState.Option
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository

@HiltViewModel
class EditQuizViewModel @Inject constructor(
  private val repository: QuizCrossScreenRepository,
) : ViewModel() {

  sealed interface Action {
    data object NavigateBack : Action
    data object ShowRemoveQuizDialog : Action
    data object Idle : Action
  }

  /**
   * Null in create mode; save uses this to choose Create or Update, and removeQuiz writes nothing
   * when it is null.
   */
  val block = when (val param = repository.getParams()) {
    is EditQuizScreenParam.Create -> null
    is EditQuizScreenParam.Edit -> param.quiz
  }

  val isEditMode = mutableStateOf(
    when (repository.getParams()) {
      is EditQuizScreenParam.Create -> false
      is EditQuizScreenParam.Edit -> true
    }
  )

  val title = mutableStateOf(block?.title.orEmpty())

  // New option ids are a random number followed by "o"
  private val optionsFlow = MutableStateFlow(
    block?.options?.map { Option(id = it.id, text = it.text) }
      ?: listOf(Option(id = "${Random.nextLong()}o", text = "", isRequestFocused = false))
  )

  /**
   * An option is removable only when more than one exists, so two options are both removable and a
   * single one is not. Until something collects this flow, it holds the empty list.
   */
  val immutableOptions: StateFlow<ImmutableList<Option>> = optionsFlow
    .map { list ->
      ImmutableList.of(list.map { option -> option.copy(isRemovable = list.size > 1) })
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ImmutableList.empty())

  /**
   * addOption reads this value, so the limit of 10 is checked against the last computed state,
   * which only updates while something collects it.
   */
  val buttonsState = immutableOptions
    .map { options ->
      EditQuizButtonsState(
        canAddMoreOptions = options.items.count() < 10,
        isSaveButtonEnabled = options.items.any { option -> option.text.isNotBlank() },
      )
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), EditQuizButtonsState())

  fun selectOption(id: String) {
    // Focus is exclusive: only the matching id is focused, so an id no option has, such as the
    // empty one from clearOptionsFocus, unfocuses every option.
    optionsFlow.update { options ->
      options.map { option -> option.copy(isRequestFocused = option.id == id) }
    }
  }

  fun addOption() {
    if (buttonsState.value.canAddMoreOptions) {
      optionsFlow.update { options ->
        options.map { option ->
          option.copy(isRequestFocused = false)
        } + Option(id = "${Random.nextLong()}o", text = "", isRequestFocused = true)
      }
    }
  }

  // The last remaining option is never removed; focus moves to the previous option
  fun removeOption(id: String) {
    optionsFlow.update { options ->
      if (options.size == 1) return@update options
      // With [a, b, c], removing b (index 1) leaves [a, c] with a focused, and removing a (index
      // 0) focuses c. An unknown id gives -1, which removes nothing and focuses the first option.
      val index = options.indexOfFirst { it.id == id }
      val newOptions = options
        .filter { option -> option.id != id }
        .let { newList ->
          val focusedId = newList[(index - 1).coerceAtLeast(0)].id
          newList.map { it.copy(isRequestFocused = it.id == focusedId) }
        }
      newOptions
    }
  }

  fun changeOptionText(id: String, text: String) {
    optionsFlow.update { options ->
      options.map { option -> if (option.id == id) option.copy(text = text) else option }
    }
  }

  // Next moves to the following option; on the last one a new option is added.
  fun focusNextOption(id: String) {
    val options = optionsFlow.value
    // For an unknown id, indexOfFirst gives -1, so the +1 picks the first option.
    val next = options.getOrNull(options.indexOfFirst { it.id == id } + 1)
    if (next != null) selectOption(next.id) else addOption()
  }

  fun clearOptionsFocus() = selectOption("")

  // Backspace at the start of an empty option removes it.
  fun onOptionBackspace(id: String) {
    // Only exactly empty text triggers removal, not whitespace, and removeOption still keeps the
    // last option.
    if (optionsFlow.value.firstOrNull { it.id == id }?.text?.isEmpty() == true) removeOption(id)
  }

  /**
   * Hands the quiz to the editor (created or updated) and leaves. Options without text are left
   * out.
   */
  fun save() {
    val options = optionsFlow.value
      .filter { it.text.isNotBlank() }
      .map { QuizBlock.Option(id = it.id, text = it.text) }
    // Update copies the existing quiz, keeping its other fields and replacing only the title and
    // the options.
    repository.mutableFlow.value = when (val quiz = block) {
      null -> EditQuizScreenResult.Create(QuizBlock(title = title.value, options = options))
      else -> EditQuizScreenResult.Update(quiz.copy(title = title.value, options = options))
    }
    actions.value = Action.NavigateBack
  }

  fun removeQuiz() {
    // In create mode there is no quiz to remove, so nothing is written, but the screen still
    // navigates back.
    block?.let { repository.mutableFlow.value = EditQuizScreenResult.Remove(it.id) }
    actions.value = Action.NavigateBack
  }

  val actions = MutableStateFlow<Action>(Action.Idle)
  val actionFlow = actions.asStateFlow()
}

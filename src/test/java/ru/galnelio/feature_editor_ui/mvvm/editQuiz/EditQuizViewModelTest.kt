/*
 * Drives the quiz editor's model the way its screen would. A repository set to Create feeds the
 * view model, and both of its state flows are kept collected. Options are then added, removed and
 * edited, and save() writes the finished quiz back into the same repository, where the test reads
 * it.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository

/** The editor's quiz screen: at most ten options, never fewer than one; blank options are dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditQuizViewModelTest {

    @Test
    fun optionRulesAndSavedQuiz() {
        val repository = QuizCrossScreenRepository().apply { params = EditQuizScreenParam.Create }
        val vm = EditQuizViewModel(repository)
        val screen = CoroutineScope(Dispatchers.Unconfined) // collects as the screen does
        // Unconfined runs each collector up to its first suspension right here, so both
        // subscriptions exist before the first call on the model.
        screen.launch { vm.buttonsState.collect {} }
        screen.launch { vm.immutableOptions.collect {} }
        fun ids() = vm.immutableOptions.value.items.map { it.id }

        assertFalse(vm.immutableOptions.value.items.single().isRemovable)
        // Removing the only option is refused, so the count stays at one, in line with its
        // isRemovable being false.
        vm.removeOption(ids().single())
        assertEquals(1, ids().size)
        // Twelve adds from one option stop at ten. At that point the add button is off, and save
        // is off too, with no title and no option text yet.
        repeat(12) { vm.addOption() }
        assertEquals(10, ids().size)
        assertFalse(vm.buttonsState.value.canAddMoreOptions)
        assertFalse(vm.buttonsState.value.isSaveButtonEnabled)

        // Three options get text, one of them only a space. The saved quiz holds just A and B in
        // their order, so whitespace-only and untouched options are not saved.
        ids().take(3).zip(listOf("A", " ", "B")).forEach { (id, text) -> vm.changeOptionText(id, text) }
        vm.title.value = "Which?"
        vm.save()
        val quiz = (repository.flow.value as EditQuizScreenResult.Create).quiz
        assertEquals("Which?" to listOf("A", "B"), quiz.title to quiz.options.map { it.text })
        screen.cancel()
    }
}

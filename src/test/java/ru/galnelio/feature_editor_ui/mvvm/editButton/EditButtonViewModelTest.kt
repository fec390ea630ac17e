/*
 * Drives the editor's button-block screen through a shared ButtonCrossScreenRepository. screen()
 * writes the parameters there before the view model is built, and the model posts its result to
 * the repository's flow. A new button needs both text and a link that matches the web-URL pattern.
 * Text and link are trimmed, and the new button gets empty colours. Editing keeps the block's id
 * and colours and changes only what was edited, and removing reports the id.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

import android.app.Application
import androidx.core.util.PatternsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase

/** The editor's button block screen: text and a real link are needed; the result goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditButtonViewModelTest {

    /**
     * Carries parameters into the screen and its result back out. It is shared by every view model
     * the test builds.
     */
    private val repository = ButtonCrossScreenRepository()

    private fun screen(param: EditButtonScreenParam): EditButtonViewModel {
        // Set before construction because the view model reads the parameters then: the edit case
        // shows the old text and link right after building.
        repository.params = param
        // The link pattern AppModule.provideWebUrlRegex gives.
        return EditButtonViewModel(repository, IsLinkValidUseCase(PatternsCompat.AUTOLINK_WEB_URL.toRegex()))
    }

    @Test
    fun newButtonNeedsTextAndALink() {
        val vm = screen(EditButtonScreenParam.Create)
        // A valid link with empty text is still refused.
        vm.link.value = "https://example.org/post"
        vm.save()
        assertTrue(vm.actions.value is EditButtonViewModel.Action.ShowError)
        vm.buttonText.value = " Read "
        // Text without a real link is refused, and nothing reaches the repository's flow.
        vm.link.value = "not a link"
        vm.save()
        assertTrue(vm.actions.value is EditButtonViewModel.Action.ShowError)
        assertNull(repository.flow.value)
        // The trailing space is trimmed before checking. The text " Read " is saved as "Read".
        vm.link.value = "https://example.org/post "
        vm.save()
        val created = (repository.flow.value as EditButtonScreenResult.Create).button
        assertEquals("Read" to ButtonBlock.Data.Text("https://example.org/post", "", ""), created.text to created.data)
        assertEquals(EditButtonViewModel.Action.NavigateBack, vm.actions.value)
    }

    @Test
    fun editedButtonKeepsItsIdAndColours() {
        // Both colours and the id "b1" must survive an edit that changes only the link.
        val old = ButtonBlock(ButtonBlock.Data.Text("https://a.example", "#fff", "#000"), "Old", id = "b1")
        val vm = screen(EditButtonScreenParam.Edit(old))
        assertEquals("Old" to "https://a.example", vm.buttonText.value to vm.link.value)
        vm.link.value = "https://b.example"
        // The result is an Update carrying the old block with only its link replaced.
        vm.save()
        assertEquals(EditButtonScreenResult.Update(old.copy(data = ButtonBlock.Data.Text("https://b.example", "#fff", "#000"))), repository.flow.value)
        // Removing reports just the block's id.
        vm.removeButton()
        assertEquals(EditButtonScreenResult.Remove("b1"), repository.flow.value)
    }
}

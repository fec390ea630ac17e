/*
 * Chooses the composable content of one navigation destination from a fixed index. The content is
 * picked once, at construction. Each variant gets its ViewModel through hiltViewModel and passes
 * its screen a callback that pops the back stack of the given controller.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonScreen
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonScreen
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizScreen
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel

class EditorNavDestinationContent(val navController: NavHostController, val index: Int) {

    // Destination content: 0 - quiz editor, 1 - person editor, otherwise - button editor
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = when (index) {
        // Any index other than 0 or 1, including negative ones, falls through to the button
        // editor.
        0 -> {
            @Composable {
                // hiltViewModel returns the same instance across recompositions while its
                // ViewModel store owner lives.
                val vm = hiltViewModel<EditQuizViewModel>()
                // Keying remember on navController keeps the same callback instance across
                // recompositions until the controller changes; the Boolean returned by
                // popBackStack is ignored.
                EditQuizScreen(vm, remember<() -> Unit>(navController) { { navController.popBackStack() } })
            }
        }
        1 -> {
            @Composable {
                val vm = hiltViewModel<EditPersonViewModel>()
                EditPersonScreen(vm, remember<() -> Unit>(navController) { { navController.popBackStack() } })
            }
        }
        else -> {
            @Composable {
                val vm = hiltViewModel<EditButtonViewModel>()
                EditButtonScreen(vm, remember<() -> Unit>(navController) { { navController.popBackStack() } })
            }
        }
    }
}

/*
 * Hosts the editor's navigation graph and moves data between its destinations. The editor entry
 * builds its view model from route arguments. The topic chooser hands its choice back by writing
 * it into the editor entry's saved state handle before popping itself, so the editor recomposes
 * with the new topic id.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserScreen
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel
import ru.galnelio.feature_editor_ui.navigation.Screen

/**
 * The editor's screens in the app theme: the editor itself (the start route, with the fragment's
 * post, topic and original post ids as defaults), the topic chooser and the quiz, person and
 * button editors.
 */
@Composable
fun navigationContent(fragment: EditorFragment) {
    ComposeTheme {
        // rememberNavController keeps one controller across recompositions, and every navigate and
        // pop callback below uses it.
        val navController = rememberNavController()
        val data = fragment.data
        // The start destination must match the editor route declared below.
        NavHost(navController, startDestination = Screen.Destination.EDITOR.path) {
            composable(
                route = Screen.Destination.EDITOR.path,
                arguments = Screen.Editor.getArguments(data.postId, data.initialTopicId, data.originalPostId)
            ) { entry ->
                // A topic chosen in the topic chooser comes back through the saved state handle and
                // wins over the launch argument.
                val selectedTopicId = entry.savedStateHandle.get<Long>("selectedTopicId")
                    ?: entry.arguments?.getLong("selectedTopicId") ?: 0L
                val postId = entry.arguments?.getLong("postId") ?: 0L
                // A zero id means the post is not a repost
                val repostId = entry.arguments?.getLong("repostOriginalPostId")?.takeIf { it != 0L }
                // The key joins postId and repostId, so post 5 without a repost gives "5/null". A
                // new topic with the same ids reuses the existing view model, so selectedTopicId
                // reaches the factory only when the view model is first created.
                val viewModel = hiltViewModel<EditorViewModel, EditorViewModel.Factory>(
                    key = "$postId/$repostId"
                ) { factory -> factory.create(postId, selectedTopicId, repostId) }
                // topicId goes to the screen directly, so a topic chosen later reaches it on
                // recomposition even though the factory saw only the value at creation.
                EditorScreen(
                    viewModel = viewModel,
                    topicId = selectedTopicId,
                    onChangeTopicClicked = { topicId ->
                        navController.navigate(Screen.TopicChooser(topicId ?: 0L).destination)
                    },
                    onEditQuizClicked = { navController.navigate(Screen.EditQuiz.destination) },
                    onEditPersonClicked = { navController.navigate(Screen.EditPerson.destination) },
                    onEditButtonClicked = { navController.navigate(Screen.EditButton.destination) },
                )
            }
            composable(
                route = Screen.Destination.TOPIC_CHOOSER.path,
                arguments = Screen.TopicChooser.getArguments()
            ) { entry ->
                val selectedTopicId = entry.arguments?.getLong("selectedTopicId") ?: 0L
                // There is no key here, so one view model is created per chooser entry, with the
                // id that entry was opened with.
                val viewModel = hiltViewModel<TopicChooserViewModel, TopicChooserViewModel.Factory> { factory ->
                    factory.create(selectedTopicId)
                }
                // onChosen writes before popping, because previousBackStackEntry is the editor
                // entry only while the chooser is still on top of the stack.
                TopicChooserScreen(
                    viewModel = viewModel,
                    onBackClicked = { navController.popBackStack() },
                    onChosen = { topicId ->
                        navController.previousBackStackEntry?.savedStateHandle?.set("selectedTopicId", topicId)
                        navController.popBackStack()
                    },
                )
            }
            // The three edit destinations share one content type and differ only in the number
            // passed along with the controller.
            composable(Screen.EditQuiz.destination, content = EditorNavDestinationContent(navController, 0).content)
            composable(Screen.EditPerson.destination, content = EditorNavDestinationContent(navController, 1).content)
            composable(Screen.EditButton.destination, content = EditorNavDestinationContent(navController, 2).content)
        }
    }
}
